/*
 * Parses the text of a Guava range in two steps. The trimmed text must first match the strict
 * RangeRegex expression for the number type. RANGE_PATTERN then captures the brackets and both
 * endpoint texts, and parseRange builds a bounded, half-bounded or unbounded Range from them. The
 * endpoint parser is applied only to finite endpoints.
 */
package org.util.guava.collect;

import com.google.common.collect.BoundType;
import com.google.common.collect.Range;

import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads back the text of a Guava range ("[0..10]", "(-∞..2.5]"...), see RangeRegex.
 */
public final class RangeParser {

	/**
	 * Groups 1 and 4 are the brackets, and groups 2 and 3 the endpoint texts around "..". For
	 * "[0..10]", group 2 is "0" and group 3 is "10".
	 */
	private static final Pattern RANGE_PATTERN = Pattern
			.compile("\\s*([\\[(])\\s*(\\S+?)\\s*\\.\\.\\s*(\\S+?)\\s*([\\])])\\s*");

	private RangeParser() {
	}

	public static Range<Integer> parseIntegerRange(String text) {
		checkMatches(RangeRegex.INTEGER_RANGE_REGEX, text);
		return parseRange(text, Integer::valueOf);
	}

	public static Range<Double> parseDoubleRange(String text) {
		checkMatches(RangeRegex.DOUBLE_RANGE_REGEX, text);
		return parseRange(text, Double::valueOf);
	}

	private static void checkMatches(String regex, String text) {
		// Throws for text that is not a range of the expected number type, before any number is
		// parsed.
		if (!text.trim().matches(regex)) {
			throw new IllegalArgumentException(String.format("Invalid range: %s", text));
		}
	}

	private static <C extends Comparable<?>> Range<C> parseRange(String text,
			Function<String, C> parser) {
		Matcher matcher = RANGE_PATTERN.matcher(text);
		if (!matcher.matches()) {
			throw new IllegalArgumentException(String.format("Invalid range: %s", text));
		}
		BoundType lowerType = matcher.group(1).equals("[") ? BoundType.CLOSED : BoundType.OPEN;
		BoundType upperType = matcher.group(4).equals("]") ? BoundType.CLOSED : BoundType.OPEN;
		// Infinity is recognised by its exact text, and the bracket next to it is then ignored:
		// "(-∞..2.5]" gives Range.upTo(2.5, CLOSED).
		boolean lowerBounded = !matcher.group(2).equals("-\u221e");
		boolean upperBounded = !matcher.group(3).equals("+\u221e");
		String lower = stripPlus(matcher.group(2));
		String upper = stripPlus(matcher.group(3));
		if (lowerBounded && upperBounded) {
			return Range.range(parser.apply(lower), lowerType, parser.apply(upper), upperType);
		} else if (lowerBounded) {
			return Range.downTo(parser.apply(lower), lowerType);
		} else if (upperBounded) {
			return Range.upTo(parser.apply(upper), upperType);
		}
		return Range.all();
	}

	private static String stripPlus(String number) {
		// A leading plus sign is removed: "+3" is parsed as "3".
		return number.startsWith("+") ? number.substring(1) : number;
	}
}
