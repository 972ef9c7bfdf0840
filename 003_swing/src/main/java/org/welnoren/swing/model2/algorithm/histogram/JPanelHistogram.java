/*
 * Swing panel for a histogram that holds a single bin panel, placed in a one-cell grid when
 * initialized, and passes a HistogramAdapter's bin adapter to that panel for binding.
 */
package org.welnoren.swing.model2.algorithm.histogram;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import org.welnoren.swing.model2.algorithm.histogram.bin.JPanelBin;

@SuppressWarnings("serial")
public class JPanelHistogram extends JPanel {

	private JPanelBin panelBin;

	/**
	 * This is the default constructor
	 */
	public JPanelHistogram() {
		super();

		initialize();
	}

	/**
	 * Passing false skips the layout, so getPanelBin still creates the bin panel lazily but it is
	 * never added to this panel.
	 */
	public JPanelHistogram(boolean initialize) {
		super();

		if (initialize) {			
			initialize();
		}
	}

	/**
	 * The adapter must be non-null, and the bin panel is created here if it has not been built
	 * yet.
	 */
	public void bindHistogramAdapter(HistogramAdapter histogramAdapter) {
		getPanelBin().bindBinAdapter(histogramAdapter.getBinAdapter());
	}

	/**
	 * This method initializes panelBin
	 * 
	 * @return org.welnoren.swing.model2.algorithm.histogram.bin.JPanelBin
	 */
	public JPanelBin getPanelBin() {
		if (panelBin == null) {
			panelBin = new JPanelBin();
		}
		return panelBin;
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
		this.add(getPanelBin(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
	}
}
