/*
 * Builds the fixed set of four bin choices around whichever one is visited: Sturges, equal width,
 * equal count and custom. Each visit method keeps the visited instance for its own kind. It fills
 * the other three slots with default instances created once per supplier, then rebuilds the
 * immutable list in that fixed order. Before any visit method has run, the getters return null. A
 * later visit replaces all four slots, so a bin visited earlier goes back to its default.
 */
package org.welnoren.swing.model2.algorithm.histogram.bin.supplier;

import com.google.common.collect.ImmutableList;

import java.util.List;

import org.welnoren.model2.algorithm.histogram.bin.Bin;
import org.welnoren.model2.algorithm.histogram.bin.BinAdapter;
import org.welnoren.model2.algorithm.histogram.bin.custom.Custom;
import org.welnoren.model2.algorithm.histogram.bin.custom.CustomModel;
import org.welnoren.model2.algorithm.histogram.bin.equal.count.EqualCount;
import org.welnoren.model2.algorithm.histogram.bin.equal.count.EqualCountModel;
import org.welnoren.model2.algorithm.histogram.bin.equal.width.EqualWidth;
import org.welnoren.model2.algorithm.histogram.bin.equal.width.EqualWidthModel;
import org.welnoren.model2.algorithm.histogram.bin.sturges.DefaultSturges;
import org.welnoren.model2.algorithm.histogram.bin.sturges.Sturges;

/**
 * The Class DefaultBinSupplier.
 */
public class DefaultBinSupplier extends BinAdapter implements BinSupplier {

	/** The default custom. */
	private final Custom defaultCustom = new CustomModel();

	/** The default equal count. */
	private final EqualCount defaultEqualCount = new EqualCountModel();

	/** The default equal width. */
	private final EqualWidth defaultEqualWidth = new EqualWidthModel();

	/** The default sturges. */
	private final Sturges defaultSturges = new DefaultSturges();

	/** The custom. */
	private Custom custom;

	/** The equal count. */
	private EqualCount equalCount;

	/** The bins. */
	private List<Bin> bins;

	/** The equal width. */
	private EqualWidth equalWidth;

	/** The sturges. */
	private Sturges sturges;

	/**
	 * Initialize.
	 *
	 * @param sturges
	 *            the sturges
	 * @param equalWidth
	 *            the equal width
	 * @param equalCount
	 *            the equal count
	 * @param custom
	 *            the custom
	 */
	private void initialize(Sturges sturges, EqualWidth equalWidth,
			EqualCount equalCount, Custom custom) {
		// All four fields are assigned together with the list, so the individual getters and
		// getBins agree after every visit.
		this.sturges = sturges;
		this.equalWidth = equalWidth;
		this.equalCount = equalCount;
		this.custom = custom;
		// The order stays Sturges, equal width, equal count, custom whatever kind was visited.
		// ImmutableList.of rejects null elements, so visiting with a null bin throws
		// NullPointerException here.
		bins = ImmutableList.<Bin> of(this.sturges, this.equalWidth,
				this.equalCount, this.custom);
	}
	@Override
	public void visit(Custom custom) {
		// For example, visiting a Custom c yields the list [defaultSturges, defaultEqualWidth,
		// defaultEqualCount, c], and getCustom then returns c.
		initialize(defaultSturges, defaultEqualWidth, defaultEqualCount, custom);
	}

	@Override
	public void visit(EqualCount equalCount) {
		initialize(defaultSturges, defaultEqualWidth, equalCount,
				defaultCustom);
	}

	@Override
	public void visit(EqualWidth equalWidth) {
		initialize(defaultSturges, equalWidth, defaultEqualCount,
				defaultCustom);
	}

	@Override
	public void visit(Sturges sturges) {
		initialize(sturges, defaultEqualWidth, defaultEqualCount, defaultCustom);
	}

	@Override
	public List<Bin> getBins() {
		// The same immutable list is returned until the next visit replaces it, so callers cannot
		// modify it.
		return bins;
	}

	@Override
	public Custom getCustom() {
		return custom;
	}

	@Override
	public EqualCount getEqualCount() {
		return equalCount;
	}

	@Override
	public EqualWidth getEqualWidth() {
		return equalWidth;
	}

	@Override
	public Sturges getSturges() {
		return sturges;
	}

}
