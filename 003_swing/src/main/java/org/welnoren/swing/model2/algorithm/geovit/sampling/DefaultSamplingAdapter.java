/*
 * Exposes a Sampling bean's properties as value models and builds a DefaultSourceAdapter on its
 * source model, so the nested source editor edits the same bean.
 */
package org.welnoren.swing.model2.algorithm.geovit.sampling;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.algorithm.geovit.sampling.Sampling;
import org.welnoren.swing.model2.algorithm.geovit.sampling.source.DefaultSourceAdapter;
import org.welnoren.swing.model2.algorithm.geovit.sampling.source.SourceAdapter;

public class DefaultSamplingAdapter implements SamplingAdapter {

	private final BeanAdapter<Sampling> samplingAdapter;
	private final SourceAdapter sourceAdapter;

	public DefaultSamplingAdapter(Sampling sampling) {
		// Observing adapter; it must exist before getSourceModel is called on the next line.
		samplingAdapter = new BeanAdapter<Sampling>(sampling, true);
		sourceAdapter = new DefaultSourceAdapter(getSourceModel());
	}

	@Override
	public ValueModel getBufferRowsModel() {
		return samplingAdapter.getValueModel("bufferRows");
	}

	@Override
	public ValueModel getBufferVinesModel() {
		return samplingAdapter.getValueModel("bufferVines");
	}

	@Override
	public ValueModel getMaxRowSampledModel() {
		return samplingAdapter.getValueModel("maxRowSampled");
	}

	@Override
	public ValueModel getSamplingSizeModel() {
		// Reads the bean's sampleSize property, despite the getter's name.
		return samplingAdapter.getValueModel("sampleSize");
	}

	@Override
	public ValueModel getSourceModel() {
		return samplingAdapter.getValueModel("source");
	}

	@Override
	public void release() {
		sourceAdapter.release();
		samplingAdapter.release();
	}

	@Override
	public SourceAdapter getSourceAdapter() {
		return sourceAdapter;
	}
}
