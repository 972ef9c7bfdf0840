/*
 * Builds the presentation models behind a bin chooser. A SelectionInList of candidate bins is tied
 * to the caller's bin value model. Each of the Sturges, equal-width and equal-count options gets
 * an adapter and a ComponentModel whose visible property follows whether the selected bin is of
 * that type. The BinSupplier is the shared source: the current bin is handed to it first, and then
 * its bin list and its EqualWidth and EqualCount instances are read. The default bin size model
 * feeds the Sturges adapter directly and the binSize property of the two equal-* instances.
 */
package org.welnoren.swing.model2.algorithm.histogram.bin;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ComponentModel;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

import org.welnoren.model2.algorithm.histogram.bin.Bin;
import org.welnoren.model2.algorithm.histogram.bin.equal.count.EqualCount;
import org.welnoren.model2.algorithm.histogram.bin.equal.width.EqualWidth;
import org.welnoren.model2.algorithm.histogram.bin.sturges.Sturges;
import org.welnoren.swing.model2.algorithm.histogram.bin.equal.count.DefaultEqualCountAdapter;
import org.welnoren.swing.model2.algorithm.histogram.bin.equal.count.EqualCountAdapter;
import org.welnoren.swing.model2.algorithm.histogram.bin.equal.width.DefaultEqualWidthAdapter;
import org.welnoren.swing.model2.algorithm.histogram.bin.equal.width.EqualWidthAdapter;
import org.welnoren.swing.model2.algorithm.histogram.bin.sturges.DefaultSturgesAdapter;
import org.welnoren.swing.model2.algorithm.histogram.bin.sturges.SturgesAdapter;
import org.welnoren.swing.model2.algorithm.histogram.bin.supplier.BinSupplier;
import org.welnoren.swing.model2.algorithm.histogram.bin.supplier.DefaultBinSupplier;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.component.DefaultComponentModel;
import org.util.jgoodies.binding.converter.IsAssignableFromConverter;
import org.util.jgoodies.binding.value.ValueModelUtils;

public class DefaultBinAdapter implements BinAdapter {

	/**
	 * Shared by the initialize steps: the bin list and the equal-width and equal-count instances
	 * all come from it.
	 */
	private final BinSupplier binSupplier;

	private SelectionInList<Bin> binSelectionInList;

	private SturgesAdapter sturgesAdapter;
	private ComponentModel sturgesComponentModel;

	private EqualWidthAdapter equalWidthAdapter;
	private ComponentModel equalWidthComponentModel;

	private EqualCountAdapter equalCountAdapter;
	private ComponentModel equalCountComponentModel;

	public DefaultBinAdapter(ValueModel binModel,
			ValueModel defaultBinSizeModel) {
		this(binModel, defaultBinSizeModel, new DefaultBinSupplier());
	}

	/**
	 * The selection list is built first because that is where the current bin accepts the
	 * supplier, and the later equal-width and equal-count steps read their instances from that
	 * same supplier.
	 */
	public DefaultBinAdapter(ValueModel binModel,
			ValueModel defaultBinSizeModel, BinSupplier binSupplier) {
		this.binSupplier = binSupplier;
		initializeBinSelectionInList(binModel);
		initializeSturges(binModel, defaultBinSizeModel);
		initializeEqualWidth(binModel, defaultBinSizeModel);
		initializeEqualCount(binModel, defaultBinSizeModel);
	}

	private void initializeBinSelectionInList(ValueModel binModel) {
		// The bin model's current value is read as a Bin and handed to the supplier through accept
		// before the candidate list is taken from it.
		Bin bin = ValueModelUtils.getModelValue(binModel, Bin.class);
		bin.accept(binSupplier);
		List<Bin> bins = binSupplier.getBins();
		// binModel serves as the selection holder, so picking an entry writes the bin property,
		// and outside changes to that property move the selection.
		binSelectionInList = new SelectionInList<Bin>(bins, binModel);
	}

	private void initializeEqualCount(ValueModel binModel,
			ValueModel defaultBinSizeModel) {
		EqualCount equalCount = binSupplier.getEqualCount();
		equalCountAdapter = new DefaultEqualCountAdapter(equalCount);
		equalCountComponentModel = new DefaultComponentModel();
		// The visible flag is true only while the bin model holds a value assignable to
		// EqualCount, so the matching panel shows just for that choice.
		PropertySender.connectAndUpdate(
				IsAssignableFromConverter.isAssignableFromConverter(binModel, EqualCount.class),
				equalCountComponentModel, "visible");
		// Changes to the default bin size are pushed into this EqualCount instance's binSize
		// property.
		PropertySender.connect(defaultBinSizeModel, equalCount,
				"binSize");
	}

	private void initializeEqualWidth(ValueModel binModel,
			ValueModel defaultBinSizeModel) {
		EqualWidth equalWidth = binSupplier.getEqualWidth();
		equalWidthAdapter = new DefaultEqualWidthAdapter(equalWidth);
		equalWidthComponentModel = new DefaultComponentModel();
		PropertySender.connectAndUpdate(
				IsAssignableFromConverter.isAssignableFromConverter(binModel, EqualWidth.class),
				equalWidthComponentModel, "visible");
		PropertySender.connect(defaultBinSizeModel, equalWidth,
				"binSize");
	}

	private void initializeSturges(ValueModel binModel,
			ValueModel defaultBinSizeModel) {
		// Unlike the other two options, Sturges takes no supplier instance; its adapter works on
		// the default bin size model itself.
		sturgesAdapter = new DefaultSturgesAdapter(defaultBinSizeModel);
		sturgesComponentModel = new DefaultComponentModel();
		PropertySender.connectAndUpdate(
				IsAssignableFromConverter.isAssignableFromConverter(binModel, Sturges.class),
				sturgesComponentModel, "visible");
	}

	/**
	 * Releases in the exact reverse of construction order: equal count, equal width, Sturges, and
	 * then the selection list.
	 */
	@Override
	public void release() {
		equalCountAdapter.release();
		equalWidthAdapter.release();
		sturgesAdapter.release();
		binSelectionInList.release();
	}

	/**
	 * @return the binSelectionInList
	 */
	@Override
	public SelectionInList<Bin> getBinSelectionInList() {
		return binSelectionInList;
	}

	/**
	 * @return the sturgesAdapter
	 */
	@Override
	public SturgesAdapter getSturgesAdapter() {
		return sturgesAdapter;
	}

	/**
	 * @return the sturgesComponentModel
	 */
	@Override
	public ComponentModel getSturgesComponentModel() {
		return sturgesComponentModel;
	}

	/**
	 * @return the equalWidthAdapter
	 */
	@Override
	public EqualWidthAdapter getEqualWidthAdapter() {
		return equalWidthAdapter;
	}

	/**
	 * @return the equalWidthComponentModel
	 */
	@Override
	public ComponentModel getEqualWidthComponentModel() {
		return equalWidthComponentModel;
	}

	/**
	 * @return the equalCountAdapter
	 */
	@Override
	public EqualCountAdapter getEqualCountAdapter() {
		return equalCountAdapter;
	}

	/**
	 * @return the equalCountComponentModel
	 */
	@Override
	public ComponentModel getEqualCountComponentModel() {
		return equalCountComponentModel;
	}

}
