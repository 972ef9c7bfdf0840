/*
 * Wraps a Histogram in a JGoodies BeanAdapter that observes the bean's property changes. It builds
 * a DefaultBinAdapter from the bean's "bin" property and a caller-supplied default bin size model.
 * release() tears down the bin adapter before the bean adapter that supplied its value model.
 */
package org.welnoren.swing.model2.algorithm.histogram;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.algorithm.histogram.Histogram;
import org.welnoren.swing.model2.algorithm.histogram.bin.BinAdapter;
import org.welnoren.swing.model2.algorithm.histogram.bin.DefaultBinAdapter;

public class DefaultHistogramAdapter implements HistogramAdapter {

	private final BeanAdapter<Histogram> histogramAdapter;
	private BinAdapter binAdapter;

	public DefaultHistogramAdapter(Histogram histogram,
			ValueModel defaultBinSizeModel) {
		histogramAdapter = new BeanAdapter<Histogram>(histogram, true);
		initializeBin(histogram, defaultBinSizeModel);
	}

	private void initializeBin(Histogram histogram,
			ValueModel defaultBinSizeModel) {
		// This value model reads and writes the histogram's bin property, so the bin adapter's
		// selection stays in step with the bean.
		ValueModel binModel = histogramAdapter.getValueModel("bin");
		binAdapter = new DefaultBinAdapter(binModel, defaultBinSizeModel);
	}

	@Override
	public void release() {
		binAdapter.release();
		histogramAdapter.release();
	}

	@Override
	public BinAdapter getBinAdapter() {
		return binAdapter;
	}

}
