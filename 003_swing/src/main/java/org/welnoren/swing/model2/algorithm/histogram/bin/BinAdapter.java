package org.welnoren.swing.model2.algorithm.histogram.bin;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ComponentModel;

import org.welnoren.model2.algorithm.histogram.bin.Bin;
import org.welnoren.swing.model2.algorithm.histogram.bin.equal.count.EqualCountAdapter;
import org.welnoren.swing.model2.algorithm.histogram.bin.equal.width.EqualWidthAdapter;
import org.welnoren.swing.model2.algorithm.histogram.bin.sturges.SturgesAdapter;

/**
 * Adapter for choosing a bin kind. Each kind has an adapter for its settings and a component model
 * for the matching panel. In the default implementation, that model's visible property follows the
 * selected bin.
 */
public interface BinAdapter {

	void release();

	/**
	 * @return the binSelectionInList
	 */
	SelectionInList<Bin> getBinSelectionInList();

	/**
	 * @return the sturgesAdapter
	 */
	SturgesAdapter getSturgesAdapter();

	/**
	 * @return the sturgesComponentModel
	 */
	ComponentModel getSturgesComponentModel();

	/**
	 * @return the equalWidthAdapter
	 */
	EqualWidthAdapter getEqualWidthAdapter();

	/**
	 * @return the equalWidthComponentModel
	 */
	ComponentModel getEqualWidthComponentModel();

	/**
	 * @return the equalCountAdapter
	 */
	EqualCountAdapter getEqualCountAdapter();

	/**
	 * @return the equalCountComponentModel
	 */
	ComponentModel getEqualCountComponentModel();

}
