/*
 * Builds the two adapters behind an input's membership-function editor from shared value models.
 * The attribute's cached range and the current function's range are combined into a span range
 * model. That model feeds the partition adapter, together with the attribute range and a typed
 * view of mfModel. The mf adapter gets the attribute, its range, mfModel and the name model, and
 * release frees both adapters.
 */
package org.welnoren.swing.model2.process.data.fusion.input.mf;

import static org.util.guava.collect.converter.OfConverter.ofConverter;

import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import org.fispro.fis.mf.Mf;
import org.fispro.fis.mf.range.MfRangeConverter;
import org.fispro.swing.fis.input.partition.DefaultPartitionAdapter;
import org.fispro.swing.fis.input.partition.PartitionAdapter;
import org.fispro.swing.fis.mf.MfAdapter;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCache;
import org.welnoren.model2.feature.source.attribute.AttributeRangeConverter;
import org.util.guava.collect.converter.SpanRangeBinaryConverter;

public class DefaultInputMfAdapter implements InputMfAdapter {

	private final PartitionAdapter partitionAdapter;

	private final MfAdapter mfAdapter;

	public DefaultInputMfAdapter(ValueModel attributeModel,
			ValueModel mfModel, ValueModel nameModel,
			AttributeRangeCache<Double> attributeRangeCache) {
		
		ValueModel attributeRangeModel = new AttributeRangeConverter(
				attributeModel, attributeRangeCache, 0D);
		ValueModel mfRangeModel = new MfRangeConverter(mfModel);
		ValueModel spanRangeModel = new SpanRangeBinaryConverter(
				attributeRangeModel, mfRangeModel);
		
		// Both adapters share attributeRangeModel and mfModel, so an edit made through one is
		// visible to the other.
		partitionAdapter = new DefaultPartitionAdapter(spanRangeModel, attributeRangeModel, ofConverter(
				mfModel, Mf.class), new ValueHolder(), true);
		mfAdapter = new DefaultMfAdapter(attributeModel, attributeRangeModel, mfModel,
				nameModel);
	}

	/**
	 * Call once the editor is discarded; it releases the partition adapter before the mf adapter.
	 */
	@Override
	public void release() {
		partitionAdapter.release();
		mfAdapter.release();
	}

	@Override
	public PartitionAdapter getPartitionAdapter() {
		return partitionAdapter;
	}

	@Override
	public MfAdapter getMfAdapter() {
		return mfAdapter;
	}

}
