package org.util.jfree.chart.i18n;

import java.awt.Component;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public final class ChartPanelLocaleUtils {

	/** Texts of the popup entries by action command (ChartPanel keeps the locale of its start). */
	private static final Map<String, String> COMMAND_KEYS = Map.of("PROPERTIES", "Properties...",
			"COPY", "Copy", "SAVE", "Save_as...", "SAVE_AS_PNG", "PNG...", "SAVE_AS_SVG", "SVG...",
			"SAVE_AS_PDF", "PDF...", "PRINT", "Print...");

	private ChartPanelLocaleUtils() {
	}

	/**
	 * Gives the properties, copy and save entries of a chart panel popup the texts of the current
	 * locale.
	 */
	public static void localizeSavePopup(JPopupMenu popupMenu, boolean properties, boolean copy) {
		ResourceBundle bundle = ResourceBundle.getBundle("org.jfree.chart.LocalizationBundle");
		for (Component component : popupMenu.getComponents()) {
			localize(component, bundle, properties, copy);
		}
	}

	private static void localize(Component component, ResourceBundle bundle, boolean properties,
			boolean copy) {
		if (component instanceof JMenu) {
			((JMenu) component).setText(bundle.getString("Save_as"));
			for (Component item : ((JMenu) component).getMenuComponents()) {
				localize(item, bundle, properties, copy);
			}
		} else if (component instanceof JMenuItem) {
			JMenuItem menuItem = (JMenuItem) component;
			String command = menuItem.getActionCommand();
			if ((properties || !"PROPERTIES".equals(command)) && (copy || !"COPY".equals(command))
					&& COMMAND_KEYS.containsKey(command)) {
				menuItem.setText(bundle.getString(COMMAND_KEYS.get(command)));
			}
		}
	}
}
