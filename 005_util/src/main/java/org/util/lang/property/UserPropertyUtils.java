/*
 * Logs at info level the user's name, home folder, working folder, language and country
 * properties.
 */
package org.util.lang.property;

import org.slf4j.Logger;

public final class UserPropertyUtils {

	private UserPropertyUtils() {
	}

	public static void logInfoUserProperties(Logger logger) {
		PropertyLogUtils.logInfoProperties(logger, "user.name", "user.home", "user.dir",
				"user.language", "user.country");
	}
}
