/*
 * Checks zoning rules on a 4 by 4 grid of unit cells, valued 1 west of x = 2 and 10 east of it.
 * The grid helper builds the process and gives it a fixed square contour. The tests then swap the
 * neighbourhood or merge strategy on the same process and call its compute methods before reading
 * the resulting feature sources. Other tests call zone distances, attribute and multidimensional
 * distances, and MergeValidator directly with hand-worked numbers.
 */
package org.welnoren.model2.process.zoning;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.binding.value.ValueHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.fuzzy.FuzzyAttributeDistance;
import org.welnoren.model2.algorithm.zoning.fusion.distance.multidimensional.minkowsky.MinkowskiMultidimensionalDistance;
import org.welnoren.model2.algorithm.zoning.fusion.distance.zone.maximum.MaximumZoneDistance;
import org.welnoren.model2.algorithm.zoning.fusion.distance.zone.mean.MeanZoneDistance;
import org.welnoren.model2.algorithm.zoning.fusion.distance.zone.minimum.MinimumZoneDistance;
import org.welnoren.model2.algorithm.zoning.merge.MergeValidator;
import org.welnoren.model2.algorithm.zoning.merge.area.AreaMerge;
import org.welnoren.model2.algorithm.zoning.merge.size.SizeMerge;
import org.welnoren.model2.algorithm.zoning.neighborhood.all.AllNeighbors;
import org.welnoren.model2.algorithm.zoning.neighborhood.edge_length.EdgeLengthNeighborhood;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.contour.Contour;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.FeatureSourceUtils;
import org.welnoren.model2.geometry.GeometryUtils;
import org.welnoren.model2.geometry.point.Point;

class ZoningRulesTest {

	/** 4 x 4 points, one a unit cell of [0, 4]², value 1 west of x = 2 and 10 east of it. */
	static ZoningProcess grid() {
		List<Feature> features = new ArrayList<>();
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				// Points sit at cell centres such as (0.5, 0.5), and the value depends only on the
				// column i.
				features.add(new Feature(GeometryUtils.GEOMETRY_FACTORY.createPoint(new Coordinate(i + .5, j + .5)),
						Arrays.asList(i < 2 ? 1D : 10D)));
			}
		}
		FeatureSource source = new DefaultFeatureSource("grid", new Attribute(Attribute.GEOMETRY_NAME, Point.class),
				Arrays.asList(new Attribute("v", Double.class)), features, null);
		ZoningProcess zoningProcess = new ZoningProcess(source);
		// The contour ignores the source passed in and always returns the [0, 4]² square with a
		// null coordinate system.
		zoningProcess.setContour(new Contour() {
			@Override
			public Geometry getGeometry(FeatureSource featureSource) {
				return GeometryUtils.GEOMETRY_FACTORY.toGeometry(new Envelope(0, 4, 0, 4));
			}

			@Override
			public CoordinateSystem getCoordinateSystem(FeatureSource featureSource) {
				return null;
			}
		});
		return zoningProcess;
	}

	/**
	 * The neighbourhood is recomputed before counting, so a strategy changed on the process since
	 * the last run takes effect.
	 */
	private static int neighbors(ZoningProcess zoningProcess) {
		zoningProcess.computeNeighborhoodProcess();
		return zoningProcess.getNeighborhoodFeatureSource().getFeatures().size();
	}

	@Test
	void edgeLengthNeighborhoodNeedsASharedEdgeOfTheLength() {
		ZoningProcess zoningProcess = grid();
		zoningProcess.setNeighborhood(new AllNeighbors());
		// 24 + 18 is the number of cell pairs sharing an edge (2 × 4 × 3) plus those touching only
		// at a corner (2 × 3 × 3).
		assertEquals(24 + 18, neighbors(zoningProcess));
		EdgeLengthNeighborhood edgeLength = new EdgeLengthNeighborhood();
		edgeLength.setLength(0.5);
		zoningProcess.setNeighborhood(edgeLength);
		// A length of 0.5 admits the unit edges but not corner contacts, leaving the 24 edge
		// pairs.
		assertEquals(24, neighbors(zoningProcess));
		edgeLength.setLength(1.5);
		// No two cells share an edge as long as 1.5, so nothing is left.
		assertEquals(0, neighbors(zoningProcess));
	}

	@Test
	void smallZonesAreMergedUnderSizeOrArea() {
		ZoningProcess zoningProcess = grid();
		SizeMerge sizeMerge = new SizeMerge();
		sizeMerge.setSize(3);
		zoningProcess.setMerge(sizeMerge);
		zoningProcess.computeMergeProcess();
		// computeMergeProcess has to run before getMapSize reflects the new merge. The map
		// numbered by that size is then selected before it is read.
		zoningProcess.setMap(zoningProcess.getMapSize());
		FeatureSource firstMap = zoningProcess.getMapFeatureSource();
		for (Object size : FeatureSourceUtils.getValues(firstMap, new Attribute(ZoningProcess.SIZE, Integer.class))) {
			assertTrue((Integer) size >= 3);
		}
		// 16 / 3 is integer division, giving 5, so at most 5 zones of at least 3 cells fit in 16
		// cells.
		assertTrue(zoningProcess.getMapSize() <= 16 / 3);

		AreaMerge areaMerge = new AreaMerge();
		// The same process is merged again, now by area. Cells have area 1, so every zone needs at
		// least 5 cells to reach 4.5.
		areaMerge.setArea(4.5);
		zoningProcess.setMerge(areaMerge);
		zoningProcess.computeMergeProcess();
		zoningProcess.setMap(zoningProcess.getMapSize());
		for (Object area : FeatureSourceUtils.getValues(zoningProcess.getMapFeatureSource(),
				new Attribute(ZoningProcess.AREA, Double.class))) {
			assertTrue((Double) area >= 4.5);
		}
	}

	@Test
	void zoneDistancesAggregateAndCombineCellDistances() {
		double[] distances = { 2, 5, 8 };
		// Minimum, maximum and mean of {2, 5, 8} give 2, 8 and 5.
		assertEquals(2, new MinimumZoneDistance().distance(distances));
		assertEquals(8, new MaximumZoneDistance().distance(distances));
		assertEquals(5, new MeanZoneDistance().distance(distances));
		assertEquals(2, new MinimumZoneDistance().combine(2, 1, 5, 3));
		assertEquals(5, new MaximumZoneDistance().combine(2, 1, 5, 3));
		// Reading combine as pairs of distance and weight, the weighted mean is (2·1 + 5·3)/(1 +
		// 3) = 17/4 = 4.25.
		assertEquals(4.25, new MeanZoneDistance().combine(2, 1, 5, 3));
	}

	@Test
	void attributeAndMultidimensionalDistances() {
		MinkowskiMultidimensionalDistance minkowski = new MinkowskiMultidimensionalDistance();
		// The default power gives the Euclidean √(9 + 16) = 5.
		assertEquals(5, minkowski.distance(new double[] { 3, 4 }), 1e-12);
		minkowski.setPower(1D);
		// With power 1 the absolute values add: 3 + 4 = 7.
		assertEquals(7, minkowski.distance(new double[] { 3, -4 }), 1e-12);

		FuzzyAttributeDistance fuzzy = new FuzzyAttributeDistance(Arrays.asList(0D, 10D, 20D));
		// These values match the gap between the two values taken over the 0 to 20 span and
		// clipped to it. Both 0 to 10 and 5 to 15 give 10/20 = 0.5. The values −5 and 0 both fall
		// at or below 0, giving 0. The value 30 clips to 20, giving 20/20 = 1.
		assertEquals(0.5, fuzzy.distance(0, 10), 1e-12);
		assertEquals(0.5, fuzzy.distance(5, 15), 1e-12);
		assertEquals(0, fuzzy.distance(-5, 0), 1e-12);
		assertEquals(1, fuzzy.distance(0, 30), 1e-12);
	}

	@Test
	void mergeValidatorBoundsSizeAndArea() {
		// The validator is built with 16 and 9.0. Sizes 0 and 17 are expected to fail, as is the
		// area 9.5, while the area 9.0 passes.
		MergeValidator validator = new MergeValidator(new ValueHolder(16), new ValueHolder(9D));
		SizeMerge sizeMerge = new SizeMerge();
		assertFalse(validator.validate(sizeMerge).hasErrors());
		sizeMerge.setSize(0);
		assertTrue(validator.validate(sizeMerge).hasErrors());
		sizeMerge.setSize(17);
		assertTrue(validator.validate(sizeMerge).hasErrors());
		AreaMerge areaMerge = new AreaMerge();
		areaMerge.setArea(9D);
		assertFalse(validator.validate(areaMerge).hasErrors());
		areaMerge.setArea(9.5);
		assertTrue(validator.validate(areaMerge).hasErrors());
	}
}
