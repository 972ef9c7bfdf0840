package org.util.r2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.SystemUtils;
import org.util.r2.property.RProperty;

/**
 * An R installation: its executable and the properties R reports about itself. R code runs in a new
 * Rscript process; R_LIBS_USER, when overridden by the "welnoren.r.libs.user" setting, is handed to
 * every R process started here.
 */
public class R {

	public static final String LIBS_USER_SETTING = "welnoren.r.libs.user";

	private final Path executable;
	private final Map<RProperty, String> properties = new EnumMap<>(RProperty.class);

	public R(Path executable) throws IOException {
		this.executable = executable;
		String[] values = eval(String.format("cat(%s, %s, %s, sep = '\\n')", RProperty.R_HOME.getRExpression(),
				RProperty.R_VERSION.getRExpression(), RProperty.R_LIBS_USER.getRExpression())).split("\n");
		for (RProperty property : RProperty.values()) {
			properties.put(property, values[property.ordinal()].trim());
		}
	}

	public String getProperty(RProperty property) {
		return properties.get(property);
	}

	public Path getExecutable() {
		return executable;
	}

	public Path getRscript() {
		return executable.resolveSibling(SystemUtils.IS_OS_WINDOWS ? "Rscript.exe" : "Rscript");
	}

	/**
	 * A process builder for Rscript or another program, with this R's environment.
	 */
	public ProcessBuilder processBuilder(List<String> command) {
		ProcessBuilder processBuilder = new ProcessBuilder(command);
		String libsUser = System.getProperty(LIBS_USER_SETTING);
		if (libsUser != null) {
			processBuilder.environment().put("R_LIBS_USER", libsUser);
		}
		return processBuilder;
	}

	/**
	 * Runs R code in Rscript, its output and errors going to the stream; returns the exit code.
	 */
	public int exec(String code, OutputStream outputStream) throws IOException {
		Process process = processBuilder(List.of(getRscript().toString(), "-e", code))
				.redirectErrorStream(true).start();
		process.getInputStream().transferTo(outputStream);
		try {
			return process.waitFor();
		} catch (InterruptedException e) {
			process.destroy();
			Thread.currentThread().interrupt();
			throw new IOException(e);
		}
	}

	/**
	 * Runs R code in Rscript and returns what it printed; a failure throws with R's message.
	 */
	public String eval(String code) throws IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		int exitCode = exec(code, outputStream);
		String output = outputStream.toString(StandardCharsets.UTF_8);
		if (exitCode != 0) {
			throw new IOException(output.trim());
		}
		return output;
	}

	@Override
	public String toString() {
		return String.format("R %s (%s)", getProperty(RProperty.R_VERSION), getProperty(RProperty.R_HOME));
	}
}
