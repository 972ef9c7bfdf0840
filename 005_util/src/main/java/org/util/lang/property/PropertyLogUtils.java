/*
 * Shared by the property loggers: logs each named system property as name = value, null when
 * unset.
 */
package org.util.lang.property;

import org.slf4j.Logger;

final class PropertyLogUtils {

	private PropertyLogUtils() {
	}

	static void logInfoProperties(Logger logger, String... names) {
		for (String name : names) {
			logger.info("{} = {}", name, System.getProperty(name));
		}
	}
}
