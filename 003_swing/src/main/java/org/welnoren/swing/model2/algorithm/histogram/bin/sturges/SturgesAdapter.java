package org.welnoren.swing.model2.algorithm.histogram.bin.sturges;

import com.jgoodies.binding.value.ValueModel;

/**
 * The Interface SturgesAdapter.
 */
public interface SturgesAdapter {

	/**
	 * Gets the bin size model.
	 * 
	 * @return the bin size model
	 */
	public ValueModel getBinSizeModel();

	/**
	 * Release.
	 */
	public void release();
}
