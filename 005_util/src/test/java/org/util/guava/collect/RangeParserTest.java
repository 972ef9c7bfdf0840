/*
 * Checks that the Guava text of integer and double ranges matches the range patterns and parses
 * back to an equal range, and that malformed text is refused with IllegalArgumentException.
 */
package org.util.guava.collect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.Range;

import java.util.List;

import org.junit.jupiter.api.Test;

class RangeParserTest {

	@Test
	void readsBackTheTextOfGuavaRanges() {
		for (Range<Integer> range : List.of(Range.closed(0, 10), Range.open(-5, 5), Range.closedOpen(1, 50),
				Range.atLeast(0), Range.lessThan(3), Range.<Integer>all())) {
			// The range text is the assertion message, so a failure names the range that broke.
			assertTrue(range.toString().matches(RangeRegex.INTEGER_RANGE_REGEX), range.toString());
			assertEquals(range, RangeParser.parseIntegerRange(range.toString()));
		}
		for (Range<Double> range : List.of(Range.closed(0.5, 500d), Range.openClosed(-1e-4, 2.5),
				Range.greaterThan(0d))) {
			assertTrue(range.toString().matches(RangeRegex.DOUBLE_RANGE_REGEX), range.toString());
			assertEquals(range, RangeParser.parseDoubleRange(range.toString()));
		}
		// A real parameter may be given an integer range
		assertEquals(Range.closed(0d, 500d), RangeParser.parseDoubleRange("[0..500]"));
	}

	@Test
	void refusesWhatIsNotARange() {
		assertFalse("[0.5..1]".matches(RangeRegex.INTEGER_RANGE_REGEX));
		// A decimal bound fails the integer pattern, and parsing it throws.
		assertThrows(IllegalArgumentException.class, () -> RangeParser.parseIntegerRange("[0.5..1]"));
		// Bounds without brackets are refused.
		assertThrows(IllegalArgumentException.class, () -> RangeParser.parseIntegerRange("0..10"));
		// A lower bound above the upper one is refused as well.
		assertThrows(IllegalArgumentException.class, () -> RangeParser.parseIntegerRange("[10..0]"));
	}
}
