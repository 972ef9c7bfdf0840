/*
 * Builds a scatter chart once, in its constructor, plotting each observed value of a learning
 * process against its error. The single series is named after the learning's attribute. The
 * dataset queries the process each time the chart reads it rather than copying the values.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.view.error;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.learning.Learning;
import org.welnoren.model2.process.data.fusion.operator.learning.LearningProcess;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYDataset;

public class DefaultErrorAdapter implements ErrorAdapter {

	private JFreeChart chart;

	public DefaultErrorAdapter(LearningProcess learningProcess,
			Learning learning) {
		initializeChart(learningProcess, learning);
	}

	private void initializeChart(LearningProcess learningProcess,
			Learning learning) {
		XYDataset dataset = new ErrorDataset(learningProcess,
				learning.getAttribute());
		// The null title leaves the chart untitled. The axis labels are the localized observed and
		// error words in lower case.
		chart = ChartFactory.createScatterPlot(null, WelnorenLocale
				.getWelnorenString("Observed.text").toLowerCase(), WelnorenLocale
				.getWelnorenString("Error.text").toLowerCase(), dataset);
		chart.setBackgroundPaint(null);
		XYPlot plot = (XYPlot) chart.getPlot();
		// A zero line on the error axis marks the points that have no error.
		plot.setRangeZeroBaselineVisible(true);
		// createScatterPlot installs an XYLineAndShapeRenderer, which is why this cast holds.
		XYLineAndShapeRenderer renderer = (XYLineAndShapeRenderer) plot
				.getRenderer();
		renderer.setDefaultToolTipGenerator(new ErrorToolTipGenerator());
	}

	@Override
	public void release() {
		// nothing to release
	}

	@Override
	public JFreeChart getChart() {
		return chart;
	}

}
