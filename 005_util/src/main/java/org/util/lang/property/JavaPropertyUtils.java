/*
 * Logs at info level the system properties naming the running Java version, vendor, home, VM and
 * class path.
 */
package org.util.lang.property;

import org.slf4j.Logger;

public final class JavaPropertyUtils {

	private JavaPropertyUtils() {
	}

	public static void logInfoJavaProperties(Logger logger) {
		PropertyLogUtils.logInfoProperties(logger, "java.version", "java.vendor", "java.home",
				"java.vm.name", "java.class.path");
	}
}
