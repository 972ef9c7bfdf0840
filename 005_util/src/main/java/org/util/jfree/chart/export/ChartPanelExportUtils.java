package org.util.jfree.chart.export;

import java.awt.Container;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.util.ExportUtils;

public final class ChartPanelExportUtils {

	private static final String SAVE_AS_SVG_COMMAND = "SAVE_AS_SVG";
	private static final String SAVE_AS_PNG_COMMAND = "SAVE_AS_PNG";

	private ChartPanelExportUtils() {
	}

	/**
	 * Makes sure the "Save as" entries of the popup offer SVG when the JFreeSVG library is there:
	 * an "SVG..." entry handled by the chart panel is added after the PNG one if it is missing.
	 */
	public static void updateSvgExport(ChartPanel chartPanel, List<JMenuItem> menuItems,
			ResourceBundle localizationResources) {
		if (!ExportUtils.isJFreeSVGAvailable() || menuItems.stream()
				.anyMatch(menuItem -> SAVE_AS_SVG_COMMAND.equals(menuItem.getActionCommand()))) {
			return;
		}
		for (JMenuItem menuItem : menuItems) {
			if (SAVE_AS_PNG_COMMAND.equals(menuItem.getActionCommand())) {
				JMenuItem svgMenuItem = new JMenuItem(localizationResources.getString("SVG..."));
				svgMenuItem.setActionCommand(SAVE_AS_SVG_COMMAND);
				svgMenuItem.addActionListener(chartPanel);
				Container container = menuItem.getParent();
				container.add(svgMenuItem, container.getComponentZOrder(menuItem) + 1);
				return;
			}
		}
	}
}
