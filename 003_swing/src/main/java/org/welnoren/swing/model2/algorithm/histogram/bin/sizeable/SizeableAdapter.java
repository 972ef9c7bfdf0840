package org.welnoren.swing.model2.algorithm.histogram.bin.sizeable;

import javax.swing.JFormattedTextField;
import javax.swing.SpinnerModel;

/**
 * The Interface SizeableAdapter.
 */
public interface SizeableAdapter {

	/**
	 * Gets the bin spinner model.
	 * 
	 * @return the bin spinner model
	 */
	public SpinnerModel getBinSpinnerModel();

	/**
	 * Gets the bin formatter.
	 * 
	 * @return the bin formatter
	 */
	public JFormattedTextField.AbstractFormatter getBinFormatter();

	/**
	 * Release.
	 */
	public void release();
}
