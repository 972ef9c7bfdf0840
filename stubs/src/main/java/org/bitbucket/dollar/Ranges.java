// Stand-in for dollar's org.bitbucket.dollar.Ranges: integer ranges to iterate over.
package org.bitbucket.dollar;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

public final class Ranges {

	private Ranges() {
	}

	/** The integers 0, 1, ..., n - 1. */
	public static Iterable<Integer> upto(int n) {
		return IntStream.range(0, n).boxed().collect(Collectors.toList());
	}
}
