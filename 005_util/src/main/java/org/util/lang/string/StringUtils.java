package org.util.lang.string;

public final class StringUtils {

	private StringUtils() {
	}

	/**
	 * The text between double quotes, with backslashes and double quotes escaped, as a string
	 * literal of R (or Java) reads it back.
	 */
	public static String getQuoted(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
