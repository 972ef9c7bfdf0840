/*
 * Checks the record cleanup of Cleaning for canopy and yield passes, and the cell picking of
 * SamplingDesign on a grid. Each data array holds one column per measure, and index j across the
 * columns is record j. Cleanup results are read back per record, through a reason for removal, a
 * kept flag or a moved y. Sampling is checked on a 6 by 8 grid of distinct values.
 */
package org.welnoren.model2.process.geovit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.base.Optional;
import com.google.common.collect.Range;

import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.welnoren.model2.geometry.GeometryUtils;
import org.welnoren.model2.process.geovit.cleanup.Cleaning;
import org.welnoren.model2.process.geovit.sampling.SamplingDesign;

class GeoVITRulesTest {

	/**
	 * A 10 by 10 square from (0, 0), so a record at x = 12 lies outside it.
	 */
	private static final Geometry BORDER = GeometryUtils.GEOMETRY_FACTORY.toGeometry(new Envelope(0, 10, 0, 10));

	@Test
	void canopyCleanupRemovesAndMovesRecords() {
		// A pass northwards along x = 5: x, y, ndvi, speed.
		double[][] data = { { 5, 5, 5, 5, 5, 12 }, { 1, 2, 3, 4, 5, 6 }, { .5, .6, 1.2, .5, .5, .5 },
				{ 3, 3, 3, 9, 3, 3 } };
		Cleaning cleaning = Cleaning.cleanCanopy(data, BORDER, Range.closed(0D, 1D), 2D, Optional.of(0), 1D);
		// Record 2 has NDVI 1.2, outside the range [0, 1]. Record 3 has speed 9 against 3 for all
		// the others. Record 5 sits at x = 12. The records with null reasons are kept.
		assertEquals(Arrays.asList(null, null, Cleaning.NDVI_RANGE, Cleaning.SPEED, null, Cleaning.OUTSIDE_BORDER),
				Arrays.asList(cleaning.getReason(0), cleaning.getReason(1), cleaning.getReason(2),
						cleaning.getReason(3), cleaning.getReason(4), cleaning.getReason(5)));
		// With a row orientation given, the first record's y moves from 1 to 2.
		assertEquals(2D, cleaning.getY(0), 1e-12);
		// Without a row orientation the records stay where they are.
		assertEquals(1D, Cleaning.cleanCanopy(data, BORDER, null, null, Optional.absent(), 1D).getY(0));
	}

	@Test
	void yieldCleanupShiftsByTheDelayAndTrimsOutliers() {
		// x, y, yield, time: the machine moves 1 a second northwards.
		double[][] data = { { 1, 1, 1, 1, 1, 1 }, { 1, 2, 3, 4, 5, 6 }, { 10, 10, 11, 10, 30, 9 },
				{ 0, 1, 2, 3, 4, 5 } };
		// Records at times 0 and 1 are expected to be dropped as DELAY, and the record at y = 3 is
		// expected to move to 1.5. The yield 30 stands far from the others, between 9 and 11, and
		// is expected to be trimmed.
		Cleaning cleaning = Cleaning.cleanYield(data, BORDER, 1.5, 1.5);
		assertEquals(Cleaning.DELAY, cleaning.getReason(0));
		assertEquals(Cleaning.DELAY, cleaning.getReason(1));
		assertEquals(1.5, cleaning.getY(2), 1e-12);
		assertEquals(Cleaning.TRIM, cleaning.getReason(4));
		assertTrue(cleaning.isKept(5));
	}

	@Test
	void samplingKeepsBuffersRowLimitAndSpreadsValues() {
		double[][] values = new double[6][8];
		for (int r = 0; r < 6; r++) {
			for (int c = 0; c < 8; c++) {
				// Row-major numbering gives each of the 48 cells its own value, from 0 to 47.
				values[r][c] = r * 8 + c;
			}
		}
		SamplingDesign design = new SamplingDesign(values, 3, 0, 1, 2);
		for (int[] sample : design.getSamples()) {
			// Every sample is expected to lie in rows 1 to 4 and columns 2 to 5: one row off the
			// top and bottom edges and two columns off each side.
			assertTrue(sample[0] >= 1 && sample[0] <= 4 && sample[1] >= 2 && sample[1] <= 5);
		}
		// The first three samples are expected in rows 1, 3 and 4, which spreads them over the
		// grid.
		assertEquals(Arrays.asList(1, 3, 4), Arrays.asList(design.getSamples().get(0)[0],
				design.getSamples().get(1)[0], design.getSamples().get(2)[0]));
		// Changing the fourth argument from 0 to 1 is expected to put every sample in the same
		// row.
		SamplingDesign oneRow = new SamplingDesign(values, 3, 1, 1, 2);
		for (int[] sample : oneRow.getSamples()) {
			assertEquals(oneRow.getSamples().get(0)[0], sample[0]);
		}
		// The area inside the buffer has only 4 rows × 4 columns = 16 cells, so asking for 17
		// samples is expected to throw.
		assertThrows(IllegalArgumentException.class, () -> new SamplingDesign(values, 17, 0, 1, 2));
	}
}
