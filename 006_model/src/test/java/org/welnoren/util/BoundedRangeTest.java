/*
 * Checks that a BoundedRange over bounds 0 to 10 clamps a min of -5 to 0, lifts its max to a new
 * min of 8, and ends at 6 and 6 when the bounds shrink to 1 to 6.
 */
package org.welnoren.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BoundedRangeTest {

	@Test
	void staysInsideItsBoundsWhenTheyChange() {
		Range<Double> bounds = Range.createRange(0d, 10d);
		BoundedRange<Double> range = new BoundedRange<Double>(bounds);
		range.adjust(-5d, 4d);
		assertEquals(0d, range.getMin());
		range.setMin(8d);
		assertEquals(8d, range.getMax(), "max follows a min above it");
		bounds.setRange(com.google.common.collect.Range.closed(1d, 6d));
		assertEquals(6d, range.getMin());
		assertEquals(6d, range.getMax());
	}
}
