/*
 * Builds a scatter chart that compares observed values (x) with inferred values (y) for one
 * learning process, and keeps it for a view to display. The constructor does all the work. It
 * creates an empty scatter chart and fills three dataset slots on its plot, each paired with a
 * renderer under the same index: the observed/inferred points, the y = x equality line, and a
 * least-squares regression line. Both lines span the observed range, and an r² text annotation is
 * added last. getChart returns that one chart, and release has nothing to free.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.view.inferred;

import java.awt.Color;
import java.awt.Font;
import java.text.NumberFormat;
import java.util.List;

import net.sf.jga.algorithms.Summarize;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.learning.Learning;
import org.welnoren.model2.process.data.fusion.operator.learning.LearningProcess;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.annotations.XYTextAnnotation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.title.LegendTitle;
import org.jfree.chart.ui.TextAnchor;
import org.jfree.chart.util.SortOrder;
import org.jfree.data.function.LineFunction2D;
import org.jfree.data.general.DatasetUtils;
import org.jfree.data.statistics.Regression;
import org.jfree.data.xy.XYDataset;
import org.util.text.DoubleFormat;

/**
 * The default implementation of the inferred adapter. This class provides an
 * adapter to view the inferred data.
 * 
 */

public class DefaultInferredAdapter implements InferredAdapter {

	/**
	 * Built once in the constructor and returned unchanged by every getChart call.
	 */
	private JFreeChart chart;

	/**
	 * Plot slot indices; each index is used for both setDataset and setRenderer, so a dataset and
	 * its renderer must share the same constant.
	 */
	private static final int REGRESSION_INDEX = 0;

	private static final int EQUALITY_INDEX = 1;

	private static final int INFERED_INDEX = 2;

	/**
	 * Constructor of the class.
	 * 
	 * @param learningProcess
	 * @param learning
	 */

	public DefaultInferredAdapter(LearningProcess learningProcess,
			Learning learning) {
		// All chart setup happens here, so the chart is complete as soon as the adapter exists,
		// and any exception from the setup, such as from the regression fit, leaves the
		// constructor.
		initializeChart(learningProcess, learning);
	}

	/**
	 * Initializes the chart.
	 * 
	 */

	private void initializeChart(LearningProcess learningProcess,
			Learning learning) {
		// The chart has no title and no initial dataset; datasets are attached by slot below. The
		// axis labels are the localized observed and inferred words in lower case.
		chart = ChartFactory
				.createScatterPlot(
						null,
						WelnorenLocale.getWelnorenString("Observed.text")
								.toLowerCase(),
						WelnorenLocale.getWelnorenString("Inferred.text")
								.toLowerCase(), null);
		// A null background paint leaves the chart background unfilled.
		chart.setBackgroundPaint(null);
		LegendTitle legend = chart.getLegend();
		legend.setSortOrder(SortOrder.DESCENDING);
		XYPlot plot = chart.getXYPlot();
		// The same dataset object feeds both the scatter renderer and the regression fit, so the
		// line is fitted to exactly the plotted points.
		XYDataset dataset = new InferredDataset(learningProcess,
				learning.getAttribute());
		initializeInfered(plot, dataset);
		initializeEquality(plot, learningProcess.getObserved());
		initializeRegression(plot, dataset, learningProcess.getObserved());
		initializeR2(plot, learningProcess.getObserved(),
				learningProcess.getInfered(), learningProcess.getR2());
	}

	/**
	 * Initializes the equality dataset.
	 * 
	 */

	private void initializeEquality(XYPlot plot, List<Double> observed) {
		// Intercept 0 and slope 1 give the line y = x, where a perfect inference would fall.
		LineFunction2D lineFunction2D = new LineFunction2D(0D, 1D);
		// Two samples are enough for a straight line: with observed values 2, 5 and 9, the dataset
		// holds only (2, 2) and (9, 9).
		XYDataset dataset = DatasetUtils.sampleFunction2D(lineFunction2D,
				Summarize.min(observed), Summarize.max(observed), 2,
				WelnorenLocale.getWelnorenString("equality.text"));
		plot.setDataset(EQUALITY_INDEX, dataset);
		// Lines on and shapes off, so only the grey diagonal is drawn.
		XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer(true,
				false);
		renderer.setSeriesPaint(0, Color.GRAY);
		plot.setRenderer(EQUALITY_INDEX, renderer);
	}

	/**
	 * Initializes the infered dataset.
	 * 
	 */

	private void initializeInfered(XYPlot plot, XYDataset dataset) {
		plot.setDataset(INFERED_INDEX, dataset);
		// Shapes on and lines off: the points are drawn unconnected in red, with tool tips showing
		// each observed/inferred pair.
		XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer(false,
				true);
		renderer.setDefaultToolTipGenerator(new InferredToolTipGenerator());
		renderer.setSeriesShape(InferredDataset.INFERRED_SERIES,
				XYLineAndShapeRenderer.DEFAULT_SHAPE);
		renderer.setSeriesPaint(InferredDataset.INFERRED_SERIES, Color.RED);
		plot.setRenderer(INFERED_INDEX, renderer);
	}

	/**
	 * Initializes the R2 text.
	 * 
	 */

	private void initializeR2(XYPlot plot, List<Double> observed,
			List<Double> infered, Double r2) {
		// Allows at most three fraction digits, so an r² of 0.87654 is shown with three digits
		// after the point.
		NumberFormat format = new DoubleFormat();
		format.setMaximumFractionDigits(3);
		// The annotation sits at (minimum observed, maximum inferred) and is anchored top-left,
		// which places the text at the upper-left corner of the data region.
		XYTextAnnotation r2Annotation = new XYTextAnnotation(String.format(
				"r\u00B2 = %s", format.format(r2)), Summarize.min(observed),
				Summarize.max(infered));
		r2Annotation.setFont(new Font("Tahoma", Font.PLAIN, 12));
		r2Annotation.setTextAnchor(TextAnchor.TOP_LEFT);
		plot.addAnnotation(r2Annotation);
	}

	/**
	 * Initializes the regression dataset.
	 * 
	 */

	private void initializeRegression(XYPlot plot, XYDataset dataset,
			List<Double> observed) {
		// Fit a line to the scatter plot
		double[] regressionParameters = Regression.getOLSRegression(dataset,
				InferredDataset.INFERRED_SERIES);
		// getOLSRegression returns the intercept, then the slope, which is the order
		// LineFunction2D takes. With intercept 1 and slope 0.5 over observed values 2 to 10, the
		// sampled line runs from (2, 2) to (10, 6). JFreeChart throws when asked to fit fewer than
		// two points.
		LineFunction2D lineFunction2D = new LineFunction2D(
				regressionParameters[0], regressionParameters[1]);
		XYDataset regressionDataset = DatasetUtils.sampleFunction2D(
				lineFunction2D, Summarize.min(observed),
				Summarize.max(observed), 2, WelnorenLocale.getWelnorenString(
						"Regression.text").toLowerCase());
		plot.setDataset(REGRESSION_INDEX, regressionDataset);
		// Lines only, in blue, in slot 0.
		XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer(true, false);
		renderer.setSeriesPaint(0, Color.BLUE);
		plot.setRenderer(REGRESSION_INDEX, renderer);
	}

	/* (non-Javadoc)
	 * @see org.welnoren.swing.model2.process.data.fusion.operator.learning.view.inferred.InferredAdapter#release()
	 */

	public void release() {
	}

	/**
	 * Returns the chart.
	 * 
	 * @return the chart.
	 */

	public JFreeChart getChart() {
		return chart;
	}
}
