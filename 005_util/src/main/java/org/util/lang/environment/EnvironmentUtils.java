/*
 * Logs at info level the Java-related entries of a given environment map, one line per variable.
 */
package org.util.lang.environment;

import java.util.Map;

import org.slf4j.Logger;

public final class EnvironmentUtils {

	/** Environment variables that change how Java runs. */
	private static final String[] JAVA_VARIABLES = { "JAVA_HOME", "JAVA_TOOL_OPTIONS", "_JAVA_OPTIONS",
			"JDK_JAVA_OPTIONS", "CLASSPATH" };

	private EnvironmentUtils() {
	}

	public static void logInfoJavaEnvironment(Logger logger, Map<String, String> environment) {
		for (String name : JAVA_VARIABLES) {
			// An unset variable is logged as null.
			logger.info("{} = {}", name, environment.get(name));
		}
	}
}
