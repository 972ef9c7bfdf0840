package org.welnoren.swing.model2.algorithm.histogram.bin.equal.width;

import org.welnoren.model2.algorithm.histogram.bin.equal.width.EqualWidth;
import org.welnoren.model2.algorithm.histogram.bin.sizeable.Sizeable;
import org.welnoren.swing.model2.algorithm.histogram.bin.sizeable.DefaultSizeableAdapter;
import org.welnoren.swing.model2.algorithm.histogram.bin.sizeable.SizeableAdapter;

/**
 * The Class DefaultEqualWidthAdapter.
 */
public class DefaultEqualWidthAdapter implements EqualWidthAdapter {

	/**
	 * Instantiates a new default equal width adapter.
	 * 
	 * @param equalWidth
	 *            the equal width
	 */
	public DefaultEqualWidthAdapter(EqualWidth equalWidth) {
		// The cast throws ClassCastException unless this EqualWidth also implements Sizeable. Its
		// bin size is then edited through the shared sizeable adapter.
		sizeableAdapter = new DefaultSizeableAdapter((Sizeable) equalWidth);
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
	 * @see org.welnoren.swing.model2.algorithm.histogram.bin.equal.width.
	 * EqualWidthAdapter
	 * #getSizeableAdapter()
	 */
	public SizeableAdapter getSizeableAdapter() {
		return sizeableAdapter;
	}
}
