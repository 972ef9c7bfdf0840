/*
 * Checks that the border-versus-data validator returns nothing when every point lies in the
 * border, a warning when only some do, and an error when none do. The border is pinned to the hull
 * of one source through a subclass that ignores the source it is asked about.
 */
package org.welnoren.model2;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.welnoren.model2.contour.convex_hull.DefaultConvexHullContour;
import org.welnoren.model2.contour.validation.ContourFeatureSourceBinaryValidator;
import org.welnoren.model2.feature.source.FeatureSource;

class ContourTest {

	@Test
	void dataOutsideTheBorderAreReported() {
		// Right triangle with corners (0,0), (10,0) and (0,10); (1,1) falls inside it and (20,20)
		// outside.
		FeatureSource field = TestSources.points(new double[] { 0, 0, 1 }, new double[] { 10, 0, 1 },
				new double[] { 0, 10, 1 });
		FeatureSource partly = TestSources.points(new double[] { 1, 1, 1 }, new double[] { 20, 20, 1 });
		FeatureSource away = TestSources.points(new double[] { 20, 20, 1 });
		ContourFeatureSourceBinaryValidator validator = new ContourFeatureSourceBinaryValidator();
		FixedContour border = new FixedContour(field);
		assertTrue(validator.validate(border, field).isEmpty());
		assertTrue(validator.validate(border, partly).hasWarnings());
		assertTrue(validator.validate(border, away).hasErrors());
	}

	/** The hull of one source, used as the border of others. */
	private static class FixedContour extends DefaultConvexHullContour {
		private final FeatureSource source;

		FixedContour(FeatureSource source) {
			this.source = source;
		}

		/**
		 * The argument is ignored, so the border stays the triangle whichever source is being
		 * validated.
		 */
		@Override
		public org.locationtech.jts.geom.Geometry getGeometry(FeatureSource featureSource) {
			return super.getGeometry(source);
		}
	}
}
