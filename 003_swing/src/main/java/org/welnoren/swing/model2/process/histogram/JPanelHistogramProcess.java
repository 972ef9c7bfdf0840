package org.welnoren.swing.model2.process.histogram;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import org.welnoren.swing.model2.algorithm.histogram.JPanelHistogram;
import org.jfree.chart.ChartPanel;

/**
 * This is the default implementation of a histogram process panel. It implements a histogram panel
 * and a chart panel.<br>
 * 
 */
public class JPanelHistogramProcess extends JPanel {

	/**
	 * Both fields are created on demand by their getters, so subclasses that skip initialize() can
	 * still use them.
	 */
	private JPanelHistogram panelHistogram;
	private ChartPanel chartPanel;

	/**
	 * Constructor. The panel is initialised.
	 */
	public JPanelHistogramProcess() {
		initialize();
	}

	/**
	 * This constructor should only be used by subclasses that want to construct their own panel
	 * manually.
	 * 
	 * @param initialize
	 *            If true, the panel is initialised, otherwise must be initialised manually in
	 *            the subclass.
	 */
	public JPanelHistogramProcess(boolean initialize) {
		// With false, no layout or children are added here. The getters still create the children
		// when first called.
		if (initialize) {
			initialize();
		}
	}

	/**
	 * Binds a histogram process adapter.
	 * 
	 * @param histogramProcessAdapter
	 *            The <code>HistogramProcessAdapter</code>
	 */
	public void bindHistogramProcessAdapter(final HistogramProcessAdapter histogramProcessAdapter) {
		// Binding a new adapter reuses the existing panels and replaces the displayed chart. The
		// previous adapter is not released here.
		getPanelHistogram().bindHistogramAdapter(histogramProcessAdapter.getHistogramAdapter());
		getChartPanel().setChart(histogramProcessAdapter.getChart());
	}

	/**
	 * Obtains the <code>ChartPanel</code> where the histogram chart is painted.
	 * 
	 * @return The <code>ChartPanel</code>.
	 */
	public ChartPanel getChartPanel() {
		if (chartPanel == null) {
			chartPanel = HistogramChartPanelFactory.createHistogramChartPanel();
		}
		return chartPanel;
	}

	/**
	 * Obtains the histogram panel.
	 * 
	 * @return The histogram panel.
	 */
	public JPanelHistogram getPanelHistogram() {
		if (panelHistogram == null) {
			panelHistogram = new JPanelHistogram();
		}
		return panelHistogram;
	}

	/**
	 * Initialises the panel. It is the setting of GUI components and positions.
	 */
	private void initialize() {
		final GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);

		// The bin controls sit on top, anchored west and not stretched. The chart below takes all
		// extra space (weights 1, fill BOTH) with a 5 px top gap.
		add(getPanelHistogram().getPanelBin(), new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		add(getChartPanel(), new GridBagConstraints(0, 1, 1, 1, 1, 1, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(5, 0, 0, 0), 0, 0));
	}

}
