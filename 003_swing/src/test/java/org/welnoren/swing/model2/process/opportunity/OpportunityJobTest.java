package org.welnoren.swing.model2.process.opportunity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.Range;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;
import org.locationtech.jts.geom.Coordinate;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.coordinate_system.epsg.EpsgCoordinateSystem;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.FeatureSourceUtils;
import org.welnoren.model2.geometry.GeometryUtils;
import org.welnoren.model2.geometry.point.Point;
import org.welnoren.model2.process.interpolation.method.inverse_distance.InverseDistance;
import org.welnoren.model2.process.interpolation.method.kriging.Kriging;
import org.welnoren.model2.process.opportunity.OpportunityProcess;
import org.welnoren.swing.JobContextSupport;

/** The opportunity dialog's presentation model driven as its compute button does. */
class OpportunityJobTest extends JobContextSupport {

	@Test
	void computeGivesTheIndexAndItsMap() {
		List<Feature> features = new ArrayList<>();
		for (int i = 0; i <= 20; i += 2) {
			for (int j = 0; j <= 20; j += 2) {
				features.add(new Feature(GeometryUtils.GEOMETRY_FACTORY.createPoint(new Coordinate(i, j)),
						Arrays.asList(i < 10 ? 1D : 5D)));
			}
		}
		FeatureSource field = new DefaultFeatureSource("field", new Attribute(Attribute.GEOMETRY_NAME, Point.class),
				Arrays.asList(new Attribute("yield", Double.class)), features, new EpsgCoordinateSystem(2154));
		OpportunityProcessPresentationModel adapter = new OpportunityProcessPresentationModel(
				new OpportunityProcess(field), new InverseDistance(), new Kriging(), Range.openClosed(0D, 20D), 121);
		adapter.getInterpolationAdapter().getGridModel().setValue(1D);
		adapter.getMachineAdapter().getWidthModel().setValue(2D);

		adapter.getComputeAction().actionPerformed(new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, null));

		// Two halves of 10 m: a 2 m wide machine manages all of them.
		assertEquals(1D, adapter.getResultAdapter().getBean().getIndex(), 1e-9);
		assertEquals("100.0 %", adapter.getResultAdapter().getIndexModel().getValue().toString().replace(',', '.'));
		FeatureSource map = adapter.getOpportunityLayer() instanceof org.welnoren.model2.layer.feature.FeatureLayer
				? ((org.welnoren.model2.layer.feature.FeatureLayer) adapter.getOpportunityLayer()).getFeatureSource()
				: null;
		assertEquals(400, map.getFeatures().size());
		assertTrue(FeatureSourceUtils.getValues(map, new Attribute("class", Integer.class)).contains(1));
		assertTrue(adapter.getExportResultMapAction().isEnabled());
	}
}
