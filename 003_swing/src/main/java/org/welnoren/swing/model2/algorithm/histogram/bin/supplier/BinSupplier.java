package org.welnoren.swing.model2.algorithm.histogram.bin.supplier;

import java.util.List;

import org.welnoren.model2.algorithm.histogram.bin.Bin;
import org.welnoren.model2.algorithm.histogram.bin.BinVisitor;
import org.welnoren.model2.algorithm.histogram.bin.custom.Custom;
import org.welnoren.model2.algorithm.histogram.bin.equal.count.EqualCount;
import org.welnoren.model2.algorithm.histogram.bin.equal.width.EqualWidth;
import org.welnoren.model2.algorithm.histogram.bin.sturges.Sturges;

/**
 * The Interface BinSupplier.
 */
public interface BinSupplier extends BinVisitor {

	/**
	 * Gets the list of bins.
	 * 
	 * @return the list of bins
	 */
	public List<Bin> getBins();

	/**
	 * Gets the custom.
	 * 
	 * @return the custom
	 */
	Custom getCustom();

	/**
	 * Gets the equal count.
	 * 
	 * @return the equal count
	 */
	EqualCount getEqualCount();

	/**
	 * Gets the equal width.
	 * 
	 * @return the equal width
	 */
	EqualWidth getEqualWidth();

	/**
	 * Gets the sturges.
	 * 
	 * @return the sturges
	 */
	Sturges getSturges();
}
