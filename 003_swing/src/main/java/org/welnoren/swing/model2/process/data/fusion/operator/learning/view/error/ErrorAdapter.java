/*
 * Supplies the chart to display, plus a release hook.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.view.error;

import org.jfree.chart.JFreeChart;

public interface ErrorAdapter {

	JFreeChart getChart();

	void release();

}
