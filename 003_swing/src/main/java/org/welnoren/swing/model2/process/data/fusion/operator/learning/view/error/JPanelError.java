/*
 * Dialog panel that shows one JFreeChart filling the whole panel. The chart panel is created
 * lazily with no chart and with zooming off, and it is registered with a resize callback before
 * layout. It receives its chart later from bindErrorAdapter. Its popup menu is trimmed to the
 * properties and save entries and then localized.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.view.error;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.util.io.current.CurrentPathFactory;
import org.util.jfree.chart.export.ChartPanelExportUtils;
import org.util.jfree.chart.i18n.ChartPanelLocaleUtils;
import org.util.swing.SwingUtilities;
import org.util.swing.dialog.JDialogPanel;
import org.util.swing.dialog.callback.DialogScreenComponentResizer;

public class JPanelError extends JDialogPanel {

	private class MyChartPanel extends ChartPanel {

		public MyChartPanel(JFreeChart chart) {
			super(chart);
		}

		@Override
		protected JPopupMenu createPopupMenu(boolean properties, boolean copy,
				boolean save, boolean print, boolean zoom) {
			// The copy, print and zoom flags are forced to false whatever the caller passes, so
			// only the properties and save entries remain.
			JPopupMenu popupMenu = super.createPopupMenu(properties, false,
					save, false, false);
			ChartPanelLocaleUtils.localizeSavePopup(popupMenu, properties,
					false);
			@SuppressWarnings("unchecked")
			List<JMenuItem> menuItems = SwingUtilities.getAllComponents(
					popupMenu, JMenuItem.class);
			// localizationResources is the resource bundle inherited from ChartPanel.
			ChartPanelExportUtils.updateSvgExport(this, menuItems,
					localizationResources);
			return popupMenu;
		}

	}

	private ChartPanel chartPanel;

	public JPanelError() {
		super();
		this.setResizable(true);
		// getChartPanel creates here the same panel that initialize adds later, so the callback
		// and the layout refer to one instance.
		this.addDialogCallback(new DialogScreenComponentResizer(
				getChartPanel(), 1.0f, .25f));
		initialize();
	}

	public void bindErrorAdapter(ErrorAdapter errorAdapter) {
		getChartPanel().setChart(errorAdapter.getChart());
	}

	private ChartPanel getChartPanel() {
		if (chartPanel == null) {
			chartPanel = new MyChartPanel(null);
			chartPanel.setDomainZoomable(false);
			chartPanel.setRangeZoomable(false);
			chartPanel.setBackground(null);
			chartPanel.setDefaultDirectoryForSaveAs(CurrentPathFactory
					.getCurrentPath().getPath());
			chartPanel.setPreferredSize(new Dimension(100, 100));
		}
		return chartPanel;
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
		// A single cell with weights of 1.0 and fill BOTH lets the chart take all the space the
		// dialog gives it.
		this.add(getChartPanel(), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						0, 0, 0, 0), 0, 0));
	}

}
