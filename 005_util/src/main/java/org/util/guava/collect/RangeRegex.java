package org.util.guava.collect;

/**
 * Regular expressions (without groups) of the text of Guava ranges, as Range.toString writes
 * it: "[0..10]", "(0..10)", "[0..+∞)", "(-∞..10]", "(-∞..+∞)".
 */
public final class RangeRegex {

	private RangeRegex() {
	}

	public static final String INTEGER_REGEX = "[-+]?\\d+";

	public static final String DOUBLE_REGEX = "[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?";

	public static final String INTEGER_RANGE_REGEX = rangeRegex(INTEGER_REGEX);

	public static final String DOUBLE_RANGE_REGEX = rangeRegex(DOUBLE_REGEX);

	private static String rangeRegex(String numberRegex) {
		return String.format("[\\[(]\\s*(?:-\\u221e|%1$s)\\s*\\.\\.\\s*(?:\\+\\u221e|%1$s)\\s*[\\])]",
				numberRegex);
	}
}
