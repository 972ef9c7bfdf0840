/*
 * Contract for a histogram's Swing binding: it exposes the bin adapter and releases listeners.
 */
package org.welnoren.swing.model2.algorithm.histogram;

import org.welnoren.swing.model2.algorithm.histogram.bin.BinAdapter;

public interface HistogramAdapter {

	void release();

	/**
	 * @return the binAdapter
	 */
	BinAdapter getBinAdapter();

}
