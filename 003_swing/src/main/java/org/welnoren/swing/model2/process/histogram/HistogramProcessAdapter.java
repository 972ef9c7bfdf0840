/*
 * Gives a view the histogram adapter and chart built for a histogram process, plus a release hook.
 */
package org.welnoren.swing.model2.process.histogram;

import org.welnoren.swing.model2.algorithm.histogram.HistogramAdapter;
import org.jfree.chart.JFreeChart;

public interface HistogramProcessAdapter {

	JFreeChart getChart();

	/**
	 * @return the histogramAdapter
	 */
	HistogramAdapter getHistogramAdapter();

	void release();

}
