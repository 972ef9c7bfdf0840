package org.welnoren.swing.model2.process.histogram;

import org.welnoren.i18n.WelnorenLocale;
import org.jfree.chart.ChartColor;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.StandardXYBarPainter;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.data.xy.IntervalXYDataset;

/**
 * A factory to create histogram <code>JFreeChart</code> instances.
 */
public class HistogramChartFactory {

	/**
	 * Creates a histogram chart with the specific title and dataset with the
	 * distribution that represent the histogram.
	 * 
	 * @param dataset
	 *            The histogram dataset to use.
	 * @param title
	 *            The histogram title.
	 * @return A histogram chart.
	 */
	public static JFreeChart createHistogramChart(final IntervalXYDataset dataset, String title) {
		// The null title and axis labels leave the chart without text there. The flags turn the
		// legend and tooltips on and URLs off.
		final JFreeChart chart = ChartFactory.createHistogram(null, null, null, dataset, PlotOrientation.VERTICAL,
				true, true, false);
		// A null background paint lets the containing panel's background show through.
		chart.setBackgroundPaint(null);
		chart.setTitle(title);
		initializePlot(chart.getXYPlot());
		return chart;
	}

	private static XYBarRenderer createRenderer() {
		XYBarRenderer barRenderer = new XYBarRenderer();
		// Only series 0 is styled; any further series keep the renderer defaults.
		barRenderer.setSeriesPaint(0, ChartColor.VERY_LIGHT_BLUE);
		barRenderer.setSeriesOutlinePaint(0, ChartColor.LIGHT_BLUE);
		barRenderer.setShadowVisible(false);
		barRenderer.setDrawBarOutline(true);
		// Draws flat bars instead of the default gradient painter.
		barRenderer.setBarPainter(new StandardXYBarPainter());
		return barRenderer;
	}

	/**
	 * Initialises domain axis.
	 * 
	 * @param domainAxis
	 *            The domain axis.
	 */
	private static void initializeDomainAxis(ValueAxis domainAxis) {
		// An axis that is not a NumberAxis is left unchanged.
		if (domainAxis instanceof NumberAxis) {
			// The auto range is not forced to stick to zero.
			NumberAxis numberAxis = (NumberAxis) domainAxis;
			// For data from 50 to 60 the axis can then span about 50–60 rather than 0–60.
			numberAxis.setAutoRangeStickyZero(false);
		}
	}

	/**
	 * Initialise chart's plot.
	 * 
	 * @param plot
	 *            The chart's plot.
	 */
	private static void initializePlot(XYPlot plot) {
		initializeRangeAxis(plot.getRangeAxis());
		initializeDomainAxis(plot.getDomainAxis());
		plot.setDomainZeroBaselineVisible(false);
		plot.setRenderer(createRenderer());
	}

	/**
	 * Initialise plot's range axis.
	 * 
	 * @param rangeAxis
	 *            The chart's range axis.
	 */
	private static void initializeRangeAxis(ValueAxis rangeAxis) {
		rangeAxis.setLabel(WelnorenLocale.getWelnorenString("Frequency.text"));
		// Frequencies are counts, so ticks use whole numbers only.
		rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
	}

}
