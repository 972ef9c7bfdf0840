package org.welnoren.swing.model2.process.data.fusion.operator.learning.view.inferred;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.jfree.chart.ChartPanel;
import org.util.io.current.CurrentPathFactory;
import org.util.jfree.chart.export.ChartPanelExportUtils;
import org.util.jfree.chart.i18n.ChartPanelLocaleUtils;
import org.util.swing.SwingUtilities;
import org.util.swing.dialog.JDialogPanel;
import org.util.swing.dialog.callback.DialogScreenComponentResizer;

/**
 * The panel to view the inferred data.
 * 
 */

public class JPanelInferred extends JDialogPanel {

	private ChartPanel chartPanel;

	/**
	 * Constructor of the class.
	 * 
	 */

	public JPanelInferred() {
		super();
		setResizable(true);
		// getChartPanel creates the panel lazily, so the resizer and initialize share the same
		// instance whichever asks first.
		addDialogCallback(new DialogScreenComponentResizer(getChartPanel(),
				1f, .25f));
		initialize();
	}

	/**
	 * Binds the inferred adapter to this panel.
	 * 
	 * @param inferredAdapter
	 */

	public void bindInferredAdapter(InferredAdapter inferredAdapter) {
		// Replaces whatever chart was shown; the panel starts with none.
		getChartPanel().setChart(inferredAdapter.getChart());
	}

	/**
	 * Gets the chart panel.
	 * 
	 * @return the chart panel.
	 */

	private ChartPanel getChartPanel() {
		if (chartPanel == null) {
			chartPanel = new ChartPanel(null) {

				/**
				 * Creates a popup menu for the panel.
				 * 
				 * @param properties
				 *            add a menu item for properties?
				 * @param copy
				 *            add a menu item for copying to the clipboard?
				 * @param save
				 *            add a menu item for saving the chart?
				 * @param print
				 *            add a menu item for printing the chart?
				 * @param zoom
				 *            add menu items for zooming?
				 * 
				 * @return The popup menu.
				 */

				protected JPopupMenu createPopupMenu(boolean properties,
						boolean copy, boolean save, boolean print, boolean zoom) {
					// Copy, print and zoom entries are always dropped whatever the flags say, in
					// line with the disabled mouse zoom below.
					JPopupMenu popupMenu = super.createPopupMenu(properties,
							false, save, false, false);
					ChartPanelLocaleUtils.localizeSavePopup(popupMenu,
							properties, false);
					List<JMenuItem> menuItems = SwingUtilities
							.getAllComponents(popupMenu, JMenuItem.class);
					// Adjusts the save entries found in the menu for SVG export, using
					// ChartPanel's localization bundle.
					ChartPanelExportUtils.updateSvgExport(this, menuItems,
							localizationResources);
					return popupMenu;
				}
			};
			chartPanel.setDomainZoomable(false);
			chartPanel.setRangeZoomable(false);
			// A null background inherits the parent's, matching the chart's null background paint.
			chartPanel.setBackground(null);
			chartPanel.setDefaultDirectoryForSaveAs(CurrentPathFactory
					.getCurrentPath().getPath());
			// This small preferred size replaces ChartPanel's larger default, so the dialog size
			// comes from the resizer callback.
			chartPanel.setPreferredSize(new Dimension(100, 100));
		}
		return chartPanel;
	}

	/**
	 * Initializes this panel.
	 * 
	 */

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);
		// Full weights and BOTH fill let the chart take all the space when the dialog is resized.
		this.add(getChartPanel(), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
	}
}
