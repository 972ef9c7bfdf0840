/*
 * Shows a localized bin-count label beside a spinner, and binds that spinner to a
 * SizeableAdapter's spinner model and formatter through SpinnerBindingUtils. Both components are
 * built lazily by their getters and placed once by initialize, so the spinner bound later is the
 * one already on screen.
 */
package org.welnoren.swing.model2.algorithm.histogram.bin.sizeable;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;

import org.welnoren.i18n.WelnorenLocale;
import org.util.swing.spinner.SpinnerBindingUtils;

/**
 * The Class JPanelSizeable.
 */
public class JPanelSizeable extends JPanel {

	/** The label bin size. */
	private JLabel labelBinSize;

	/** The spinner bin size. */
	private JSpinner spinnerBinSize;

	/**
	 * Instantiates a new jPanel sizeable.
	 */
	public JPanelSizeable() {
		super();
		initialize();
	}

	/**
	 * Bind sizeable adapter.
	 * 
	 * @param sizeableAdapter
	 *            the sizeable adapter
	 */
	public void bindSizeableAdapter(SizeableAdapter sizeableAdapter) {
		// The bare JSpinner made at construction gets the adapter's model and formatter only here;
		// until this runs it keeps the default JSpinner model.
		SpinnerBindingUtils.bindSpinner(getSpinnerBinSize(),
				sizeableAdapter.getBinSpinnerModel(),
				sizeableAdapter.getBinFormatter());
	}

	private JLabel getLabelBinSize() {
		if (labelBinSize == null) {
			// The label text is read once, at first use, from the locale resources under the key
			// NumberOfBins.text.
			labelBinSize = new JLabel(
					WelnorenLocale.getWelnorenString("NumberOfBins.text"));
		}
		return labelBinSize;
	}

	private JSpinner getSpinnerBinSize() {
		if (spinnerBinSize == null) {
			spinnerBinSize = new JSpinner();
		}
		return spinnerBinSize;
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
		this.add(
				getLabelBinSize(),
				new GridBagConstraints(0, 0, 1, 1, 0, 0,
						GridBagConstraints.EAST,
						GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// Column 1 with a 5-pixel left inset places the spinner just right of the label in column
		// 0; the label anchors EAST and the spinner WEST, so the two sit together.
		this.add(
				getSpinnerBinSize(),
				new GridBagConstraints(1, 0, 1, 1, 0, 0,
						GridBagConstraints.WEST,
						GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0,
						0));
	}
}
