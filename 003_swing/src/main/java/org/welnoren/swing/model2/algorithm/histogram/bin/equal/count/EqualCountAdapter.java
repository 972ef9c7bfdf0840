package org.welnoren.swing.model2.algorithm.histogram.bin.equal.count;

import org.welnoren.swing.model2.algorithm.histogram.bin.sizeable.SizeableAdapter;

/**
 * The Interface EqualCountAdapter.
 */
public interface EqualCountAdapter {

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
