/*
 * Shows a localized bin-count label beside a read-only formatted text field. The field is bound
 * directly to a SturgesAdapter's bin-size ValueModel through JGoodies Bindings. Unlike the spinner
 * panels, this panel gives the user no way to change the value; the field only displays whatever
 * the model holds and follows its changes.
 */
package org.welnoren.swing.model2.algorithm.histogram.bin.sturges;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.welnoren.i18n.WelnorenLocale;

/**
 * The Class JPanelSturges.
 */
public class JPanelSturges extends JPanel {

	/** The label bin size. */
	private JLabel labelBinSize;

	/** The text field bin size. */
	private JFormattedTextField textFieldBinSize;

	/**
	 * Instantiates a new jPanel sturges.
	 */
	public JPanelSturges() {
		super();
		initialize();
	}

	/**
	 * Bind sturges adapter.
	 * 
	 * @param sturgesAdapter
	 *            the sturges adapter
	 */
	public void bindSturgesAdapter(SturgesAdapter sturgesAdapter) {
		// The field holds no value until this binding is made; each call binds it to the model
		// that the given adapter returns.
		Bindings.bind(getTextFieldBinSize(), sturgesAdapter.getBinSizeModel());
	}

	private JLabel getLabelBinSize() {
		if (labelBinSize == null) {
			labelBinSize = new JLabel(
					WelnorenLocale.getWelnorenString("NumberOfBins.text"));
		}
		return labelBinSize;
	}

	private JFormattedTextField getTextFieldBinSize() {
		if (textFieldBinSize == null) {
			textFieldBinSize = new JFormattedTextField();
			// With editing and focus both off, the field works as a display only and is skipped in
			// keyboard focus traversal.
			textFieldBinSize.setEditable(false);
			textFieldBinSize.setFocusable(false);
			// Three columns sets the preferred width, which is room for a count of up to three
			// digits.
			textFieldBinSize.setColumns(3);
		}
		return textFieldBinSize;
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
		this.add(
				getLabelBinSize(),
				new GridBagConstraints(0, 0, 1, 1, 0, 0,
						GridBagConstraints.EAST,
						GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// The field fills its cell horizontally, but with zero weights the cell does not grow past
		// the preferred width.
		this.add(
				getTextFieldBinSize(),
				new GridBagConstraints(1, 0, 1, 1, 0, 0,
						GridBagConstraints.CENTER,
						GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0),
						0, 0));
	}

}
