// Stand-in for FisPro's partition panel: shows the partition chart of an adapter.
package org.fispro.swing.fis.input.partition;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;

public class JPanelPartition extends JPanel {

	private ChartPanel chartPanel;

	public JPanelPartition() {
		super(new BorderLayout());
		add(getChartPanel(), BorderLayout.CENTER);
	}

	public void bindPartitionAdapter(PartitionAdapter partitionAdapter) {
		getChartPanel().setChart(partitionAdapter.getChart());
	}

	private ChartPanel getChartPanel() {
		if (chartPanel == null) {
			chartPanel = new ChartPanel(null, 100, 100, 50, 50, 2000, 2000, true, false, false, false,
					false, true);
		}
		return chartPanel;
	}
}
