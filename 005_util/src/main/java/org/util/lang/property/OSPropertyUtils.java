/*
 * Logs at info level the operating system name, version and architecture properties.
 */
package org.util.lang.property;

import org.slf4j.Logger;

public final class OSPropertyUtils {

	private OSPropertyUtils() {
	}

	public static void logInfoOSProperties(Logger logger) {
		PropertyLogUtils.logInfoProperties(logger, "os.name", "os.version", "os.arch");
	}
}
