package org.welnoren.model2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.binding.value.ValueHolder;

import org.junit.jupiter.api.Test;
import org.welnoren.model2.contour.convex_hull.DefaultConvexHullContour;
import org.welnoren.model2.contour.validation.ContourFeatureSourceBinaryValidator;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.FeatureSourceUtils;
import org.welnoren.model2.feature.source.contour.ContourFeatureSourceConverter;
import org.welnoren.model2.geometry.polygon.Polygon;

class ContourTest {

	@Test
	void theConvexHullBorderFollowsTheData() {
		ValueHolder contourModel = new ValueHolder(new DefaultConvexHullContour());
		ContourFeatureSourceConverter border = new ContourFeatureSourceConverter(contourModel);
		assertTrue(FeatureSourceUtils.isEmptyFeatureSource((FeatureSource) border.getValue()));
		border.setFeatureSource(TestSources.points(new double[] { 0, 0, 1 }, new double[] { 4, 0, 1 },
				new double[] { 4, 3, 1 }, new double[] { 2, 1, 1 }));
		FeatureSource borderSource = (FeatureSource) border.getValue();
		assertEquals(Polygon.class, borderSource.getGeometryAttribute().getBinding());
		assertEquals(6, borderSource.getFeatures().get(0).getGeometry().getArea(), 1e-9);
		contourModel.setValue(null);
		assertTrue(FeatureSourceUtils.isEmptyFeatureSource((FeatureSource) border.getValue()));
	}

	@Test
	void dataOutsideTheBorderAreReported() {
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

		@Override
		public org.locationtech.jts.geom.Geometry getGeometry(FeatureSource featureSource) {
			return super.getGeometry(source);
		}
	}
}
