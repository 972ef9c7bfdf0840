// Stand-in for FisPro's partition adapter: the chart of an input's MFs over its span.
package org.fispro.swing.fis.input.partition;

import org.jfree.chart.JFreeChart;

public interface PartitionAdapter {

	JFreeChart getChart();

	void release();
}
