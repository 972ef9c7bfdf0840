package org.util.r2.packages;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.Map;
import java.util.stream.Collectors;

import org.util.r2.R;
import org.util.r2.property.RProperty;
import org.util.spring.BeanProvider;

/**
 * Package queries and installs run by the installed R (the "R" bean) in Rscript, before any engine
 * exists. Packages come from the repository named by the "welnoren.r.repos" setting and go into
 * R_LIBS_USER.
 */
public class RPackageUtils {

	public static final String REPOS_SETTING = "welnoren.r.repos";
	public static final String DEFAULT_REPOS = "https://cloud.r-project.org";

	/** Installed, and installed with its dependencies. */
	public record Status(boolean installed, boolean dependenciesInstalled) {
	}

	public static R getR() {
		R r = BeanProvider.getBean("R", R.class);
		if (r == null) {
			throw new IllegalStateException("R was not found");
		}
		return r;
	}

	public static String getRepos() {
		return System.getProperty(REPOS_SETTING, DEFAULT_REPOS);
	}

	private static String rStrings(Iterable<String> names) {
		return String.format("c(%s)", Joiner.on(", ").join(
				com.google.common.collect.Streams.stream(names).map(RPackageUtils::quote).collect(Collectors.toList())));
	}

	static String quote(String value) {
		return String.format("'%s'", value.replace("\\", "\\\\").replace("'", "\\'"));
	}

	/**
	 * One R run for all the names.
	 */
	public static Map<String, Status> getStatus(R r, Iterable<String> names) throws IOException {
		String output = r.eval(String.format("db <- installed.packages(); ip <- rownames(db); for (p in %s) {"
				+ " deps <- tools::package_dependencies(p, db = db, which = c('Depends', 'Imports', 'LinkingTo'), recursive = TRUE)[[1]];"
				+ " cat(p, p %%in%% ip, p %%in%% ip && all(deps %%in%% ip), '\\n') }", rStrings(names)));
		ImmutableMap.Builder<String, Status> status = ImmutableMap.builder();
		for (String line : output.split("\n")) {
			String[] fields = line.trim().split("\\s+");
			if (fields.length == 3) {
				status.put(fields[0], new Status(Boolean.parseBoolean(fields[1]), Boolean.parseBoolean(fields[2])));
			}
		}
		return status.build();
	}

	/**
	 * Installs the packages with their missing dependencies into R_LIBS_USER; R's messages go to the
	 * stream. Throws when one of them is still not installed.
	 */
	public static void install(R r, Iterable<String> names, java.io.OutputStream outputStream) throws IOException {
		String code = String.format("lib <- %s; dir.create(lib, recursive = TRUE, showWarnings = FALSE);"
				+ " .libPaths(c(lib, .libPaths()));"
				+ " install.packages(%s, lib = lib, repos = %s, dependencies = c('Depends', 'Imports', 'LinkingTo'));"
				+ " missing <- setdiff(%2$s, rownames(installed.packages()));"
				+ " if (length(missing)) stop('not installed: ', paste(missing, collapse = ', '))",
				quote(r.getProperty(RProperty.R_LIBS_USER)), rStrings(names), quote(getRepos()));
		if (r.exec(code, outputStream) != 0) {
			throw new IOException(String.format("Installing R packages %s failed", names));
		}
	}
}
