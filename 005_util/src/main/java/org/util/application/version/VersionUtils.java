package org.util.application.version;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VersionUtils {

	private static final Pattern NUMBER = Pattern.compile("\\d+");

	private VersionUtils() {
	}

	/**
	 * Compares the numbers of two versions one by one, a missing number counting as 0: "3.10" is
	 * greater than "3.9", "4.0" equals "4". Text around the numbers ("R version 4.3.2") is ignored.
	 */
	public static int compareVersions(String version1, String version2) {
		List<Long> numbers1 = getNumbers(version1);
		List<Long> numbers2 = getNumbers(version2);
		for (int i = 0; i < Math.max(numbers1.size(), numbers2.size()); i++) {
			long number1 = i < numbers1.size() ? numbers1.get(i) : 0L;
			long number2 = i < numbers2.size() ? numbers2.get(i) : 0L;
			if (number1 != number2) {
				return Long.compare(number1, number2);
			}
		}
		return 0;
	}

	public static boolean isLessThanVersion(String version, String otherVersion) {
		return compareVersions(version, otherVersion) < 0;
	}

	private static List<Long> getNumbers(String version) {
		List<Long> numbers = new ArrayList<>();
		Matcher matcher = NUMBER.matcher(version);
		while (matcher.find()) {
			numbers.add(Long.valueOf(matcher.group()));
		}
		return numbers;
	}
}
