/*
 * Locates an R executable and wraps it in an R, whose constructor runs it once to read its
 * properties. A missing executable and one that fails to run are reported as different exceptions.
 */
package org.util.r2.getter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Optional;

import org.apache.commons.lang3.SystemUtils;
import org.util.r2.R;
import org.util.r2.exception.RException;
import org.util.r2.exception.RNotFoundException;

/**
 * Finds R: the executable named by the "welnoren.r" setting, else the first R on the PATH.
 */
public class RGetterUtils {

	public static final String R_SETTING = "welnoren.r";

	private static final String R_EXECUTABLE = SystemUtils.IS_OS_WINDOWS ? "R.exe" : "R";

	public static RGetter getRGetter() {
		return () -> {
			Path executable = findR().orElseThrow(() -> new RNotFoundException(String.format(
					"R was not found (PATH or setting '%s')", R_SETTING)));
			try {
				return new R(executable);
			} catch (IOException e) {
				// The message carries the path and the IOException text, which for a failed R run
				// is R's own output.
				throw new RException(String.format("R '%s' does not run: %s", executable, e.getMessage()), e);
			}
		};
	}

	static Optional<Path> findR() {
		// The system property wins over the WELNOREN_R environment variable. Either one stops the
		// PATH search, even when it names a non-executable file, which then yields empty.
		String setting = System.getProperty(R_SETTING, System.getenv("WELNOREN_R"));
		if (setting != null) {
			return Optional.of(Paths.get(setting)).filter(Files::isExecutable);
		}
		// PATH entries are tried in order and empty ones are skipped. With no PATH, the single
		// empty entry is dropped and nothing is found.
		return Arrays.stream(System.getenv().getOrDefault("PATH", "").split(File.pathSeparator))
				.filter(dir -> !dir.isEmpty()).map(dir -> Paths.get(dir, R_EXECUTABLE))
				.filter(Files::isExecutable).findFirst();
	}
}
