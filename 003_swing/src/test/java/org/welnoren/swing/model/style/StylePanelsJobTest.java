/*
 * Checks the marker, line and filling style panels against their models by driving the first
 * matching child component in each panel. One test checks both directions of binding: model
 * changes show in the controls, and control edits land in the model. The other checks that a
 * disabled model disables its controls, and that cancelling a colour chooser leaves the colour
 * unchanged.
 */
package org.welnoren.swing.model.style;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;
import org.welnoren.model.style.FillingModel;
import org.welnoren.model.style.LineModel;
import org.welnoren.model.style.MarkerModel;

/** The point and line panels of the project style editor, bound to their models. */
class StylePanelsJobTest {

	/**
	 * Searches depth first in child order and checks each child before its descendants. Returns
	 * the first component of the type, or null if there is none. The container itself is never
	 * tested.
	 */
	private static <T extends Component> T find(Container container, Class<T> type) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				return type.cast(component);
			}
			T found = component instanceof Container ? find((Container) component, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	void thePanelsEditTheMarkerAndLineModels() {
		MarkerModel marker = new MarkerModel();
		JPanelMarker panelMarker = new JPanelMarker();
		panelMarker.bindMarkerModel(marker);
		// This assumes the marker panel's first combo box is the symbol chooser and its first
		// spinner is the size.
		JComboBox<?> symbols = find(panelMarker, JComboBox.class);
		marker.setSymbol("star");
		assertEquals("star", symbols.getSelectedItem());
		symbols.setSelectedItem("square");
		assertEquals("square", marker.getSymbol());
		find(panelMarker, JSpinner.class).setValue(12);
		assertEquals(12, marker.getSize());

		LineModel line = new LineModel();
		JPanelLine panelLine = new JPanelLine();
		panelLine.bindLineModel(line);
		// Disabling the line model unticks the panel's first check box, which mirrors the enabled
		// state.
		line.setEnabled(false);
		assertFalse(find(panelLine, JCheckBox.class).isSelected());
		find(panelLine, JSpinner.class).setValue(3);
		assertEquals(3, line.getWidth());
	}

	/** Clicks the colour button and closes the chooser it opens, as a user cancelling it. */
	private static void cancelColorChooser(Container panel) throws Exception {
		// The timer is started and the button clicked on the event thread. If the click opens a
		// modal chooser, doClick waits inside it, and the timer keeps firing every 100 ms on that
		// thread until it disposes the dialog and lets the click return.
		SwingUtilities.invokeAndWait(() -> {
			Timer closer = new Timer(100, event -> {
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && window.isShowing()) {
						// Every showing dialog found in a tick is disposed. The timer stops itself
						// after the first tick that finds one.
						window.dispose();
						((Timer) event.getSource()).stop();
					}
				}
			});
			closer.start();
			find(panel, JButton.class).doClick();
		});
	}

	@Test
	void aDisabledModelDisablesItsControlsAndACancelledChooserKeepsTheColour() throws Exception {
		FillingModel filling = new FillingModel();
		filling.setEnabled(false);
		filling.setColor(Color.GREEN);
		JPanelFilling panelFilling = new JPanelFilling();
		panelFilling.bindFillingModel(filling);
		// The filling was disabled before binding, so its colour button starts disabled.
		assertFalse(find(panelFilling, JButton.class).isEnabled());
		// The model is enabled again before clicking, because a disabled button ignores doClick.
		filling.setEnabled(true);
		cancelColorChooser(panelFilling);
		// The colour stays green because the chooser was closed without a choice.
		assertEquals(Color.GREEN, filling.getColor());

		LineModel line = new LineModel();
		line.setEnabled(false);
		line.setColor(Color.RED);
		JPanelLine panelLine = new JPanelLine();
		panelLine.bindLineModel(line);
		// The line was disabled before binding, so its width spinner starts disabled.
		assertFalse(find(panelLine, JSpinner.class).isEnabled());
		line.setEnabled(true);
		cancelColorChooser(panelLine);
		assertEquals(Color.RED, line.getColor());
	}
}
