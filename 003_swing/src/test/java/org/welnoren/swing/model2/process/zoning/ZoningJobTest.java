package org.welnoren.swing.model2.process.zoning;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;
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
import org.welnoren.model2.process.zoning.ZoningProcess;
import org.welnoren.swing.JobContextSupport;

/** The zoning dialog's adapter driven as its buttons do (no dialog shown). */
class ZoningJobTest extends JobContextSupport {

	/** 5 x 5 points; yield 1 on the two west columns and 10 elsewhere, with some noise. */
	static FeatureSource field() {
		List<Feature> features = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 5; j++) {
				features.add(new Feature(GeometryUtils.GEOMETRY_FACTORY.createPoint(new Coordinate(10 * i, 10 * j)),
						Arrays.asList((i < 2 ? 1D : 10D) + 0.1 * ((i + j) % 3))));
			}
		}
		return new DefaultFeatureSource("field", new Attribute(Attribute.GEOMETRY_NAME, Point.class),
				Arrays.asList(new Attribute("yield", Double.class)), features, new EpsgCoordinateSystem(2154));
	}

	@Test
	void mergeZonesGivesTheMapsAndOkKeepsTheChosenOne() {
		ZoningProcess zoningProcess = new ZoningProcess(field());
		ZoningProcessAdapter adapter = new DefaultZoningProcessAdapter(zoningProcess);
		adapter.getZoningAction().actionPerformed(new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, null));

		assertTrue(adapter.getMapSelectionComponentModel().isEnabled());
		FeatureSource map = adapter.getMapProcessAdapter().getLayer().getFeatureSource();
		assertEquals(Arrays.asList(1, 2), FeatureSourceUtils.getValues(map, new Attribute(ZoningProcess.ZONE,
				Integer.class)));
		assertEquals(Arrays.asList(10, 15), FeatureSourceUtils.getValues(map, new Attribute(ZoningProcess.SIZE,
				Integer.class)));
		assertTrue(adapter.getMapProcessAdapter().getExportAction().isEnabled());

		adapter.getMapSelectionAdapter().getMapSelectionInList().setSelection(1);
		((JButton) adapter.getOptions()[0]).doClick();
		assertEquals(1, zoningProcess.getMapFeatureSource().getFeatures().size());
	}

	@Test
	void aNewFusionSettingCallsForTheFusionThenTheMergeAgain() {
		ZoningProcessAdapter adapter = new DefaultZoningProcessAdapter(new ZoningProcess(field()));
		ActionEvent event = new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, null);
		adapter.getZoningAction().actionPerformed(event);
		Action fusionAction = adapter.getFusionProcessAdapter().getFusionAction();
		Action mergeAction = adapter.getMergeProcessAdapter().getMergeAction();
		assertFalse(fusionAction.isEnabled() || mergeAction.isEnabled());

		adapter.getFusionProcessAdapter().getFusionAdapter().getZoneDistanceAdapter()
				.getZoneDistanceSelectionInList().setSelectionIndex(1);
		assertTrue(fusionAction.isEnabled());
		fusionAction.actionPerformed(event);
		assertTrue(mergeAction.isEnabled());
		assertEquals(Boolean.TRUE, adapter.getMapProcessAdapter().isEmptyMapModel().getValue());
		assertTrue(adapter.getFusionProcessAdapter().getLayer().isVisible());
		mergeAction.actionPerformed(event);
		assertEquals(2, adapter.getMapProcessAdapter().getLayer().getFeatureSource().getFeatures().size());
	}
}
