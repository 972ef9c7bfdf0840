/*
 * Builds an 11 x 11 point layer, opens the opportunity dialog on it through perform and drives the
 * panel from the callback, while the timer returned by answer records and closes each String
 * message dialog. The first run empties the machine width to trigger the refusal message, then
 * computes with width 2, reads every label and presses OK, pressing Cancel as well if the dialog
 * is still showing. The second run reuses the same action, computes and cancels, so the result
 * list must still hold a single layer.
 */
package org.welnoren.swing.model2.process.opportunity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.util.swing.SwingUtilities.getAllComponents;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.Timer;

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
import org.welnoren.swing.JobContextSupport;
import org.welnoren.swing.model2.process.interpolation.JPanelInterpolation;
import org.welnoren.swing.model2.process.opportunity.machine.JPanelMachine;

/** The opportunity dialog opened on a layer and driven as a user does. */
class OpportunityJobTest extends JobContextSupport {

	@Test
	@Timeout(120)
	void okAddsTheComputedMapAnEmptiedWidthIsRefusedAndCancelAddsNothing() throws Exception {
		List<Feature> features = new ArrayList<>();
		// Points every 2 m from 0 to 20 on both axes, 121 in all; yield is 1 where x is 0 to 8 and
		// 5 where x is 10 to 20.
		for (int i = 0; i <= 20; i += 2) {
			for (int j = 0; j <= 20; j += 2) {
				features.add(new Feature(GeometryUtils.GEOMETRY_FACTORY.createPoint(new Coordinate(i, j)),
						Arrays.asList(i < 10 ? 1D : 5D)));
			}
		}
		FeatureSource field = new DefaultFeatureSource("field", new Attribute(Attribute.GEOMETRY_NAME, Point.class),
				Arrays.asList(new Attribute("yield", Double.class)), features, new EpsgCoordinateSystem(2154));
		List<FeatureSource> results = new ArrayList<>();
		List<Object> messages = new ArrayList<>();
		List<String> texts = new ArrayList<>();
		OpportunityProcessAction action = new OpportunityProcessAction(selection(field), results::add);
		// Each message text is stored, then its pane is given CLOSED_OPTION so it closes and the
		// run can go on; the timer is stopped once both runs are over.
		Timer messageAnswer = answer(String.class, false, message -> {
			messages.add(message.getMessage());
			message.setValue(JOptionPane.CLOSED_OPTION);
		});
		perform(action, JPanelOpportunityProcess.class, optionPane -> {
			Container panel = (Container) optionPane.getMessage();
			// Sets the first formatted field of the interpolation panel to 1.
			getAllComponents(getAllComponents(panel, JPanelInterpolation.class).get(0), JFormattedTextField.class)
					.get(0).setValue(1D);
			JFormattedTextField width = getAllComponents(getAllComponents(panel, JPanelMachine.class).get(0),
					JFormattedTextField.class).get(0);
			// A null width makes Compute show the message asserted below instead of computing.
			width.setValue(null);
			button(panel, "Compute").doClick();
			width.setValue(2D);
			button(panel, "Compute").doClick();
			// Label texts are read before OK, while the panel is still shown; String.valueOf turns
			// a null text into "null" rather than failing.
			getAllComponents(panel, JLabel.class).forEach(label -> texts.add(String.valueOf(label.getText())));
			((JButton) optionPane.getOptions()[0]).doClick();
			if (optionPane.isShowing()) { // OK refused
				((JButton) optionPane.getOptions()[1]).doClick();
			}
		});
		messageAnswer.stop();

		assertEquals(List.of("The machine width and speed must be positive"), messages);
		// Two halves of 10 m: a 2 m wide machine manages all of them.
		assertTrue(texts.contains(String.format("%.1f %%", 100D)));
		// Only the OK of the first run adds a layer through results::add.
		assertEquals(1, results.size());
		assertEquals(400, results.get(0).getFeatures().size());
		assertTrue(FeatureSourceUtils.getValues(results.get(0), new Attribute("class", Integer.class)).contains(1));

		// The same action opens a fresh dialog; Cancel after Compute must leave results untouched.
		perform(action, JPanelOpportunityProcess.class, optionPane -> {
			button((Container) optionPane.getMessage(), "Compute").doClick();
			((JButton) optionPane.getOptions()[1]).doClick();
		});
		assertEquals(1, results.size());
	}
}
