package org.welnoren.swing.model.style;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JSpinner;

import org.junit.jupiter.api.Test;
import org.welnoren.model.style.LineModel;
import org.welnoren.model.style.MarkerModel;

/** The point and line panels of the project style editor, bound to their models. */
class StylePanelsJobTest {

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
		line.setEnabled(false);
		assertFalse(find(panelLine, JCheckBox.class).isSelected());
		find(panelLine, JSpinner.class).setValue(3);
		assertEquals(3, line.getWidth());
	}
}
