package org.welnoren.model2.algorithm.data.fusion.operator.learning;

import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

/**
 * Read-only: the normalization range proposed for an attribute range is that range itself.
 */
@SuppressWarnings("serial")
public class NormalizationRangeConverter extends AbstractConverter {

	public NormalizationRangeConverter(ValueModel attributeRangeModel) {
		super(attributeRangeModel);
	}

	@Override
	public Object convertFromSubject(Object attributeRange) {
		return attributeRange;
	}

	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}
}
