package org.welnoren.swing.model2.algorithm.histogram.bin.supplier;

import java.util.List;

import net.sf.jga.fn.Visitable;

import org.welnoren.model2.algorithm.histogram.bin.Bin;
import org.welnoren.model2.algorithm.histogram.bin.custom.Custom;
import org.welnoren.model2.algorithm.histogram.bin.equal.count.EqualCount;
import org.welnoren.model2.algorithm.histogram.bin.equal.width.EqualWidth;
import org.welnoren.model2.algorithm.histogram.bin.sturges.Sturges;

/**
 * The Class BinSupplierDecorator.
 */
public class BinSupplierDecorator implements BinSupplier {

	/** The bin supplier. */
	private final BinSupplier binSupplier;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.welnoren.swing.model2.algorithm.histogram.bin.supplier.BinSupplier#getBins
	 * ()
	 */
	@Override
	public List<Bin> getBins() {
		// Every method forwards unchanged to the wrapped supplier. Subclasses override only what
		// they alter and reach the delegate through getBinSupplier().
		return binSupplier.getBins();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.welnoren.swing.model2.algorithm.histogram.bin.supplier.BinSupplier#
	 * getCustom()
	 */
	@Override
	public Custom getCustom() {
		return binSupplier.getCustom();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.welnoren.swing.model2.algorithm.histogram.bin.supplier.BinSupplier#
	 * getEqualCount()
	 */
	@Override
	public EqualCount getEqualCount() {
		return binSupplier.getEqualCount();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.welnoren.swing.model2.algorithm.histogram.bin.supplier.BinSupplier#
	 * getEqualWidth()
	 */
	@Override
	public EqualWidth getEqualWidth() {
		return binSupplier.getEqualWidth();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.welnoren.swing.model2.algorithm.histogram.bin.supplier.BinSupplier#
	 * getSturges()
	 */
	@Override
	public Sturges getSturges() {
		return binSupplier.getSturges();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.welnoren.swing.model2.algorithm.histogram.bin.supplier.BinSupplier#
	 * visit(
	 * org.welnoren.model2.algorithm.histogram.bin.custom.Custom)
	 */
	@Override
	public void visit(Custom custom) {
		// Visits must be forwarded as well, so the wrapped supplier updates the bins its getters
		// return. Without this, those getters would return state from an earlier visit.
		binSupplier.visit(custom);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.welnoren.swing.model2.algorithm.histogram.bin.supplier.BinSupplier#
	 * visit(
	 * org.welnoren.model2.algorithm.histogram.bin.equal.count.EqualCount)
	 */
	@Override
	public void visit(EqualCount equalCount) {
		binSupplier.visit(equalCount);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.welnoren.swing.model2.algorithm.histogram.bin.supplier.BinSupplier#
	 * visit(
	 * org.welnoren.model2.algorithm.histogram.bin.equal.width.EqualWidth)
	 */
	@Override
	public void visit(EqualWidth equalWidth) {
		binSupplier.visit(equalWidth);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.welnoren.swing.model2.algorithm.histogram.bin.supplier.BinSupplier#
	 * visit(
	 * org.welnoren.model2.algorithm.histogram.bin.sturges.Sturges)
	 */
	@Override
	public void visit(Sturges sturges) {
		binSupplier.visit(sturges);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.sf.jga.fn.Visitor#visit(net.sf.jga.fn.Visitable)
	 */
	@Override
	public void visit(Visitable visitable) {
		// The generic visit is also delegated, so visitables other than the four bin kinds get the
		// wrapped supplier's handling.
		binSupplier.visit(visitable);
	}

	/**
	 * Instantiates a new bin supplier decorator.
	 * 
	 * @param binSupplier
	 *            the bin supplier
	 */
	public BinSupplierDecorator(BinSupplier binSupplier) {
		// The supplier is not checked here; a null fails with NullPointerException on first use.
		this.binSupplier = binSupplier;
	}

	/**
	 * Gets the bin supplier.
	 *
	 * @return the bin supplier
	 */
	protected BinSupplier getBinSupplier() {
		// Lets subclasses call the delegate directly while overriding a forwarding method.
		return binSupplier;
	}
}
