/*
 * Builds a 5 x 5 point layer with a low west side and a high east side, then checks zoning two
 * ways. One test opens the dialog through perform and drives it as a user would: merge and OK,
 * merge and pick another map, merge and Cancel, counting what reaches the result list. The other
 * two tests work on a DefaultZoningProcessAdapter directly, without a dialog, after running its
 * zoning action. They check how typed values are validated and how each step enables the next one.
 */
package org.welnoren.swing.model2.process.zoning;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.util.swing.SwingUtilities.getAllComponents;

import com.jgoodies.binding.value.ValueModel;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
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
import org.welnoren.swing.model2.algorithm.zoning.merge.MergeAdapter;
import org.welnoren.swing.model2.algorithm.zoning.neighborhood.NeighborhoodAdapter;
import org.welnoren.swing.model2.process.zoning.map.selection.JPanelMapSelection;

/** The zoning dialog opened on a layer and driven as a user does, and its adapter as its controls do. */
class ZoningJobTest extends JobContextSupport {

	/** 5 x 5 points; yield 1 on the two west columns and 10 elsewhere, with some noise. */
	static FeatureSource field() {
		// Noise adds 0.1 times (i + j) mod 3, so e.g. (0, 0) gets 1.0, (0, 10) gets 1.1 and (30,
		// 20) gets 10.2; 10 points lie in the two west columns and 15 elsewhere.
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
	@Timeout(120)
	void mergeZonesGivesTheMapsOkAddsTheChosenOneAndCancelAddsNothing() throws Exception {
		List<FeatureSource> results = new ArrayList<>();
		ZoningProcessAction action = new ZoningProcessAction(selection(field()), results::add);
		// Merging with the defaults and accepting gives two zones whose sizes 10 and 15 match the
		// point counts of the low west columns and the high rest.
		perform(action, JPanelZoningProcess.class, optionPane -> {
			button((Container) optionPane.getMessage(), "Merge zones").doClick();
			((JButton) optionPane.getOptions()[0]).doClick();
		});
		assertEquals(1, results.size());
		assertEquals(Arrays.asList(1, 2), FeatureSourceUtils.getValues(results.get(0), new Attribute(
				ZoningProcess.ZONE, Integer.class)));
		assertEquals(Arrays.asList(10, 15), FeatureSourceUtils.getValues(results.get(0), new Attribute(
				ZoningProcess.SIZE, Integer.class)));

		// After merging, choosing item 1 in the first combo box of the map selection panel makes
		// OK add a map with a single feature.
		perform(action, JPanelZoningProcess.class, optionPane -> {
			Container panel = (Container) optionPane.getMessage();
			button(panel, "Merge zones").doClick();
			getAllComponents(getAllComponents(panel, JPanelMapSelection.class).get(0), JComboBox.class).get(0)
					.setSelectedItem(1);
			((JButton) optionPane.getOptions()[0]).doClick();
		});
		assertEquals(1, results.get(1).getFeatures().size());

		// Cancel after merging adds nothing, so the two earlier layers remain the only results.
		perform(action, JPanelZoningProcess.class, optionPane -> {
			button((Container) optionPane.getMessage(), "Merge zones").doClick();
			((JButton) optionPane.getOptions()[1]).doClick();
		});
		assertEquals(2, results.size());
	}

	@Test
	void aTypedEdgeLengthOrAreaIsCheckedAtOnce() {
		// The zoning action is run first, before the neighbourhood and merge adapters are read.
		ZoningProcessAdapter adapter = new DefaultZoningProcessAdapter(new ZoningProcess(field()));
		adapter.getZoningAction().actionPerformed(new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, null));
		NeighborhoodAdapter neighborhood = adapter.getNeighborhoodProcessAdapter().getNeighborhoodAdapter();
		// Turning all neighbours off puts the edge length under validation: null is reported at
		// once and 5 clears the error.
		neighborhood.getAllNeighborsAdapter().isAllNeighborsModel().setValue(false);
		ValueModel length = neighborhood.getEdgeLengthNeighborhoodAdapter().getEdgeLengthModel();
		length.setValue(null);
		assertTrue(neighborhood.getNeighborhoodValidationModel().hasErrors());
		length.setValue(5D);
		assertFalse(neighborhood.getNeighborhoodValidationModel().hasErrors());

		MergeAdapter merge = adapter.getMergeProcessAdapter().getMergeAdapter();
		// Selecting area merge validates the area on each set: 99999 is reported and 500 is
		// accepted.
		merge.getAreaMergeButtonModel().setSelected(true);
		ValueModel area = merge.getAreaMergeAdapter().getAreaModel();
		area.setValue(99999D);
		assertTrue(merge.getMergeValidationModel().hasErrors());
		area.setValue(500D);
		assertFalse(merge.getMergeValidationModel().hasErrors());
	}

	@Test
	void aNewFusionSettingCallsForTheFusionThenTheMergeAgain() {
		// After zoning, fusion and merge stay disabled until a zone distance is chosen; running
		// fusion then enables merge while the map model still reports empty, and the merge fills
		// the map layer.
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
