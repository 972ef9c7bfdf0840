package org.welnoren.swing.model2.algorithm.histogram.bin.equal.width;

import org.welnoren.swing.model2.algorithm.histogram.bin.sizeable.SizeableAdapter;

/**
 * The Interface EqualWidthAdapter.
 */
public interface EqualWidthAdapter {

	/**
	 * Gets the sizeable adapter.
	 * 
	 * @return the sizeable adapter
	 */
	public SizeableAdapter getSizeableAdapter();

	/**
	 * Release.
	 */
	public void release();
}
