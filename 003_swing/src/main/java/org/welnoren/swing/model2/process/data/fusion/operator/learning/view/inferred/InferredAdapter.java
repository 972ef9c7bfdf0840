package org.welnoren.swing.model2.process.data.fusion.operator.learning.view.inferred;

import org.jfree.chart.JFreeChart;

/**
 * The adapter interface to view the inferred data.
 * 
 */

public interface InferredAdapter {

	/**
	 * Releases the resources of the adapter.
	 * 
	 */

	void release();

	/**
	 * Gets the chart to view.
	 * 
	 * @return the chart to view.
	 */

	JFreeChart getChart();
}
