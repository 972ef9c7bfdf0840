package org.welnoren.swing.model2.algorithm.histogram.bin.equal.count;

import org.welnoren.model2.algorithm.histogram.bin.equal.count.EqualCount;
import org.welnoren.model2.algorithm.histogram.bin.sizeable.Sizeable;
import org.welnoren.swing.model2.algorithm.histogram.bin.sizeable.DefaultSizeableAdapter;
import org.welnoren.swing.model2.algorithm.histogram.bin.sizeable.SizeableAdapter;

/**
 * The Class DefaultEqualCountAdapter.
 */
public class DefaultEqualCountAdapter implements EqualCountAdapter {

	/**
	 * Instantiates a new default equal count adapter.
	 *
	 * @param equalCount
	 *            the equal count
	 */
	public DefaultEqualCountAdapter(EqualCount equalCount) {
		// The cast throws ClassCastException unless this EqualCount also implements Sizeable. Its
		// bin size is then edited through the shared sizeable adapter.
		sizeableAdapter = new DefaultSizeableAdapter((Sizeable) equalCount);
	}

	/** The sizeable adapter. */
	private final SizeableAdapter sizeableAdapter;

	/**
	 * Delegates to the sizeable adapter. Call it once the panel no longer edits this model.
	 */
	public void release() {
		sizeableAdapter.release();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.welnoren.swing.model2.algorithm.histogram.bin.equal.count.
	 * EqualCountAdapter#getSizeableAdapter()
	 */
	public SizeableAdapter getSizeableAdapter() {
		return sizeableAdapter;
	}
}
