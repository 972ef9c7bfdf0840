package org.welnoren.geotools.model2.attribute.name;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Valid attribute names: a letter, then letters, digits or underscores.
 */
public class AttributeNameMatchingUtils {

	private static final Pattern NAME = Pattern.compile("^[A-Za-z][A-Za-z0-9_]*");
	private static final Pattern TRAILING_NAME = Pattern.compile("^[A-Za-z0-9_]*");

	private AttributeNameMatchingUtils() {
	}

	private static String match(Pattern pattern, String input) {
		Matcher matcher = pattern.matcher(input);
		return matcher.find() ? matcher.group() : "";
	}

	/** The longest start of the input that is a valid name, e.g. "a1-b" gives "a1", "1a" gives "". */
	public static String getMatchingAttributeName(String input) {
		return match(NAME, input);
	}

	/** The longest start of the input that may follow the start of a name, e.g. "1a-b" gives "1a". */
	public static String getMatchingTrailingAttributeName(String input) {
		return match(TRAILING_NAME, input);
	}
}
