/*
 * Checks OpportunityIndex on hand-made grids of two classes, and runs OpportunityProcess on a 10
 * by 10 point field whose value equals its x. The index is expected to be the share of cells that
 * a machine footprint of the given size can manage. The process is run by threshold or by
 * percentage, and then again with rows turned 45 degrees.
 */
package org.welnoren.model2.process.opportunity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.locationtech.jts.geom.Coordinate;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.geometry.GeometryUtils;
import org.welnoren.model2.geometry.point.Point;

class OpportunityRulesTest {

	@Test
	void indexIsTheShareOfCellsTheFootprintFitsIn() {
		double[][] values = new double[6][6];
		for (double[] row : values) {
			// Columns 0 to 3 hold class 1 and columns 4 to 5 hold class 5 in each of the 6 rows.
			Arrays.fill(row, 0, 4, 1D);
			Arrays.fill(row, 4, 6, 5D);
		}
		// The east class is 2 cells wide: a 3 cells wide footprint manages only the west class.
		assertEquals(1D, new OpportunityIndex(values, 3, 6, 2).getIndex(), 1e-12);
		// 24/36 is exactly the 4 × 6 west cells out of 36.
		assertEquals(24D / 36, new OpportunityIndex(values, 3, 2, 3).getIndex(), 1e-12);
		// The 7 here is one more than the grid's 6 cells, and no cell is expected to be managed.
		assertEquals(0D, new OpportunityIndex(values, 3, 7, 1).getIndex(), 1e-12);
		// A lone cell of the other class cannot be managed, nor the cell it cuts off.
		values[2][1] = 5D;
		// Flipping one cell in the west block loses that cell and one more: (36 − 2)/36.
		assertEquals((36D - 2) / 36, new OpportunityIndex(values, 3, 2, 2).getIndex(), 1e-12);
	}

	@Test
	void thresholdOrPercentageSplitsTheMap() {
		List<Feature> features = new ArrayList<>();
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 10; j++) {
				features.add(new Feature(GeometryUtils.GEOMETRY_FACTORY.createPoint(new Coordinate(i, j)),
						Arrays.asList((double) i)));
			}
		}
		// The points lie on integer coordinates, with v equal to i from 0 to 9.
		OpportunityProcess process = new OpportunityProcess(new DefaultFeatureSource("field", new Attribute(
				Attribute.GEOMETRY_NAME, Point.class), Arrays.asList(new Attribute("v", Double.class)), features,
				null));
		process.getInterpolation().setGrid(1D);
		process.setPercentage(Optional.of(0.5));
		process.computeOpportunity();
		// Half the map lies below the threshold, which lands near 4.5. The tolerance of 0.6 allows
		// for the interpolation on a 1-unit grid.
		assertEquals(4.5, process.getResult().getThreshold(), 0.6);
		process.setThreshold(Optional.of(7.5));
		process.computeOpportunity();
		// An explicit threshold is used exactly as given.
		assertEquals(7.5, process.getResult().getThreshold());
		assertEquals(1D, process.getResult().getIndex(), 1e-12);
		// Rows at 45 degrees: the east-west split is now oblique to the rows.
		process.setRotation(45);
		process.getMachine().setWidth(3D);
		process.computeOpportunity();
		// With rows at 45 degrees and a 3-wide machine, the split no longer fits the footprint
		// everywhere, so the index is expected to fall below 1.
		assertEquals(true, process.getResult().getIndex() < 1);
	}
}
