/*
 * Shows the semivariogram chart as a JFreeChart scatter plot. Dataset 0 holds computed variogram
 * results drawn with x and y error bars, and dataset 1 holds fitted-model results drawn as a
 * spline. The chart, panel and datasets are built lazily during construction. bind() then uses
 * PropertySender to connect the computer adapter's "result" model and the fitting adapter's
 * "fittingResult" model to the "result" property of the matching dataset.
 */
package org.welnoren.swing.r.variogram;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.swing.r.variogram.fitting.FittingResultAdapter;
import org.welnoren.swing.r.variogram.fitting.FittingResultDataset;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYErrorRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.renderer.xy.XYSplineRenderer;
import org.util.io.current.CurrentPathFactory;
import org.util.jfree.chart.export.ChartPanelExportUtils;
import org.util.jfree.chart.i18n.ChartPanelLocaleUtils;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.swing.SwingUtilities;

public class JPanelChart extends JPanel {

	private VariogramResultDataset variogramDataset;
	private FittingResultDataset fittingDataset;
	private ChartPanel chartPanel;

	private JFreeChart chart;

	/**
	 * This is the default constructor
	 */
	public JPanelChart() {
		super();
		initialize();
	}

	public void bind(VariogramComputerAdapter variogramComputerAdapter,
			FittingResultAdapter fittingResultAdapter) {
		// These are the same dataset instances already in the plot, because the getters cache them
		// on first use during construction.
		PropertySender.connectAndUpdate(
				variogramComputerAdapter.getModel("result"),
				getVariogramResultDataset(), "result");
		PropertySender.connectAndUpdate(
				fittingResultAdapter.getModel("fittingResult"),
				getFittingResultDataset(), "result");
	}

	private JFreeChart getChart() {
		if (chart == null) {
			// The chart is created with no title or axis labels, legend and tooltips on and URLs
			// off; the title and axis labels are set from localized text below.
			chart = ChartFactory.createScatterPlot(null, null, null,
					getVariogramResultDataset(), PlotOrientation.VERTICAL, true,
					true, false);
			// A null background paint leaves the chart background unfilled, so the surrounding
			// panel shows through.
			chart.setBackgroundPaint(null);
			chart.setTitle(WelnorenLocale.getWelnorenString("Semivariogram.text"));
			// getXYPlot() calls back into getChart(); this works here because chart is already
			// assigned, so getChart() returns it instead of building a new one.
			getXYPlot().setDataset(1, getFittingResultDataset());
			getXYPlot().setRenderer(0, getVariogramRenderer());
			getXYPlot().setRenderer(1, getFittingRenderer());
			getXYPlot().getDomainAxis().setLabel(
					WelnorenLocale.getWelnorenString("Distance.text"));
			getXYPlot().getRangeAxis().setLabel(
					WelnorenLocale.getWelnorenString("Semivariance.text"));
		}
		return chart;
	}

	public ChartPanel getChartPanel() {
		if (chartPanel == null) {
			chartPanel = new ChartPanel(getChart()) {
				@Override
				protected JPopupMenu createPopupMenu(boolean properties,
						boolean copy, boolean save, boolean print, boolean zoom) {
					// The copy, print and zoom entries are dropped whatever the caller asks for;
					// only the properties and save flags pass through.
					JPopupMenu popupMenu = super.createPopupMenu(properties,
							false, save, false, false);
					ChartPanelLocaleUtils.localizeSavePopup(popupMenu,
							properties, false);
					// Collects the menu items so the save entries can be adjusted for SVG export
					// using ChartPanel's localization bundle.
					List<JMenuItem> menuItems = SwingUtilities.getAllComponents(
							popupMenu, JMenuItem.class);
					ChartPanelExportUtils.updateSvgExport(this, menuItems,
							localizationResources);
					return popupMenu;
				}
			};
			// Zoom is off on both axes, matching the zoom entries removed from the popup.
			chartPanel.setDomainZoomable(false);
			chartPanel.setRangeZoomable(false);
			chartPanel.setBackground(null);
			chartPanel.setDefaultDirectoryForSaveAs(CurrentPathFactory
					.getCurrentPath().getPath());
			// The small preferred size, together with the BOTH fill and 1.0 weights in
			// initialize(), lets the container grow or shrink the chart freely.
			chartPanel.setPreferredSize(new Dimension(100, 100));
		}
		return chartPanel;
	}

	private XYLineAndShapeRenderer getFittingRenderer() {
		XYLineAndShapeRenderer renderer = new XYSplineRenderer();
		// Only series 0 loses its shapes, which leaves the fitted curve as a plain line.
		renderer.setSeriesShapesVisible(0, false);
		return renderer;
	}

	private FittingResultDataset getFittingResultDataset() {
		if (fittingDataset != null) {
			return fittingDataset;
		} else {
			fittingDataset = new FittingResultDataset(
					WelnorenLocale.getWelnorenString("Model.text"));
			return fittingDataset;
		}
	}

	private XYErrorRenderer getVariogramRenderer() {
		XYErrorRenderer renderer = new XYErrorRenderer();
		// Error bars are drawn in both directions for each variogram point.
		renderer.setDrawXError(true);
		renderer.setDrawYError(true);
		return renderer;
	}

	private VariogramResultDataset getVariogramResultDataset() {
		if (variogramDataset != null) {
			return variogramDataset;
		} else {
			variogramDataset = new VariogramResultDataset(
					WelnorenLocale.getWelnorenString("Variogram.text"));
			return variogramDataset;
		}
	}

	private XYPlot getXYPlot() {
		return getChart().getXYPlot();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);

		this.add(getChartPanel(), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						0, 0, 0, 0), 0, 0));
	}

}
