/*
 * Draws a histogram as a bar chart with a class-count spinner below it, bound to a
 * HistogramAdapter. bind shows the current result and name once and then listens for changes:
 * results are redrawn on the event dispatch thread, names relabel the x axis, and the spinner
 * edits the adapter's CustomizedBreaks. The chart, the chart panel and the spinner are created
 * lazily, and each new result replaces the series in the one shared dataset the chart renders.
 */
package org.util.swing.r.histogram;

import com.jgoodies.binding.adapter.SpinnerAdapterFactory;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYIntervalSeries;
import org.jfree.data.xy.XYIntervalSeriesCollection;
import org.util.r.histogram.HistogramModel;

/**
 * Bar chart of a histogram (row 0) with its number of classes (row 1).
 */
public class JPanelHistogram extends JPanel {

	private final XYIntervalSeriesCollection dataset = new XYIntervalSeriesCollection();
	private JFreeChart chart;
	private ChartPanel chartPanel;
	private JSpinner spinnerClasses;

	public JPanelHistogram() {
		initializeHistogram();
	}

	public void bind(HistogramAdapter histogramAdapter, HistogramComputerAdapter histogramComputerAdapter,
			ValueModel nameModel) {
		ValueModel resultModel = histogramAdapter.getModel(HistogramModel.PROPERTY_RESULT);
		// Deferred with invokeLater so the chart is updated only on the event dispatch thread,
		// whatever thread changes the result.
		resultModel.addValueChangeListener(evt -> SwingUtilities.invokeLater(
				() -> setResult((HistogramModel.Result) evt.getNewValue())));
		// Shows the current result at once, since the listener reacts only to later changes.
		setResult((HistogramModel.Result) resultModel.getValue());
		// Unlike the result listener, this one runs on whichever thread changes the name.
		nameModel.addValueChangeListener(evt -> setName(evt.getNewValue()));
		setName(nameModel.getValue());
		HistogramAdapter.CustomizedBreaks customizedBreaks = histogramAdapter.getCustomizedBreaks();
		// The spinner starts at the current class count and is limited to 1..100 in steps of 1;
		// the bean adapter observes customizedBreaks, so counts set by setData also reach the
		// spinner.
		getSpinnerClasses().setModel(SpinnerAdapterFactory.createNumberAdapter(
				new BeanAdapter<HistogramAdapter.CustomizedBreaks>(customizedBreaks, true)
						.getValueModel(HistogramAdapter.CustomizedBreaks.PROPERTY_CLASSES),
				customizedBreaks.getClasses(), 1, 100, 1));
	}

	private void setName(Object name) {
		getXYPlot().getDomainAxis().setLabel(name == null ? null : name.toString());
	}

	private void setResult(HistogramModel.Result result) {
		// A fresh series is built each time, and a null result leaves it empty, which clears the
		// chart.
		XYIntervalSeries series = new XYIntervalSeries("histogram");
		if (result != null) {
			// breaks needs at least counts.length + 1 values, and bar i spans
			// breaks[i]..breaks[i+1]. With breaks [0, 2, 4] and counts [3, 5], the bars are
			// centred at 1 and 3 with heights 3 and 5.
			for (int i = 0; i < result.counts().length; i++) {
				double low = result.breaks()[i];
				double high = result.breaks()[i + 1];
				// The arguments are x, x-low, x-high, y, y-low and y-high, so each bar covers its
				// class bounds on x and runs from 0 to the count on y.
				series.add((low + high) / 2, low, high, result.counts()[i], 0, result.counts()[i]);
			}
		}
		// Replacing the only series keeps exactly one series in the dataset.
		dataset.removeAllSeries();
		dataset.addSeries(series);
	}

	public XYPlot getXYPlot() {
		return getChart().getXYPlot();
	}

	private JFreeChart getChart() {
		if (chart == null) {
			// Arguments: no title or axis labels, no date axis, vertical bars, no legend, tooltips
			// on, no URLs.
			chart = ChartFactory.createXYBarChart(null, null, false, null, dataset, PlotOrientation.VERTICAL, false,
					true, false);
			// With a null background paint, the chart paints no background of its own.
			chart.setBackgroundPaint(null);
		}
		return chart;
	}

	private ChartPanel getChartPanel() {
		if (chartPanel == null) {
			chartPanel = new ChartPanel(getChart());
			chartPanel.setPreferredSize(new Dimension(300, 200));
			// Zooming is off on both axes, so mouse drags do not change the view.
			chartPanel.setDomainZoomable(false);
			chartPanel.setRangeZoomable(false);
		}
		return chartPanel;
	}

	private JSpinner getSpinnerClasses() {
		if (spinnerClasses == null) {
			spinnerClasses = new JSpinner();
		}
		return spinnerClasses;
	}

	private void initializeHistogram() {
		setLayout(new GridBagLayout());
		add(getChartPanel(), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		JPanel panelClasses = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		panelClasses.add(new JLabel("Classes"));
		panelClasses.add(getSpinnerClasses());
		add(panelClasses, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
	}
}
