package org.welnoren.model;

import com.google.common.collect.Range;
import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

/**
 * Read-only: the closed range [minimum, maximum] of the numbers of the data model, or null when
 * there are none.
 */
@SuppressWarnings("serial")
public class DataRangeConverter extends AbstractConverter {

	public DataRangeConverter(ValueModel dataModel) {
		super(dataModel);
	}

	@Override
	public Object convertFromSubject(Object subjectValue) {
		List<?> data = (List<?>) subjectValue;
		if (data == null || data.isEmpty()) {
			return null;
		}
		double minimum = Double.POSITIVE_INFINITY;
		double maximum = Double.NEGATIVE_INFINITY;
		for (Object value : data) {
			double number = ((Number) value).doubleValue();
			minimum = Math.min(minimum, number);
			maximum = Math.max(maximum, number);
		}
		return Range.closed(minimum, maximum);
	}

	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}
}
