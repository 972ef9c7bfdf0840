package org.welnoren.swing.model2.algorithm.histogram.bin.sturges;

import com.jgoodies.binding.value.ValueModel;

/**
 * The Class DefaultSturgesAdapter.
 */
public class DefaultSturgesAdapter implements SturgesAdapter {

	/**
	 * Nothing to release, since this adapter installs no listeners of its own.
	 */
	public void release() {

	}

	/**
	 * Instantiates a new default sturges adapter.
	 * 
	 * @param binSizeModel
	 *            the bin size model
	 */
	public DefaultSturgesAdapter(ValueModel binSizeModel) {
		// The value model is owned and released by whoever passed it in.
		this.binSizeModel = binSizeModel;
	}

	/** The bin size model. */
	private final ValueModel binSizeModel;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.welnoren.swing.model2.algorithm.histogram.bin.sturges.
	 * SturgesAdapter
	 * #getBinSizeModel()
	 */
	public ValueModel getBinSizeModel() {
		return binSizeModel;
	}

}
