package org.util.guava.collect.converter;

import com.google.common.collect.Range;
import com.jgoodies.binding.value.ValueModel;

import org.util.jgoodies.binding.value.AbstractNewValueBinaryConverter;

/**
 * Read-only smallest Guava range enclosing the ranges of both subjects; a null range is left out.
 */
public class SpanRangeBinaryConverter extends AbstractNewValueBinaryConverter {

	public SpanRangeBinaryConverter(ValueModel rangeModel1, ValueModel rangeModel2) {
		super(rangeModel1, rangeModel2);
	}

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Range<?> convertFromSubjects(Object subjectValue1, Object subjectValue2) {
		if (subjectValue1 == null || subjectValue2 == null) {
			return (Range<?>) (subjectValue1 != null ? subjectValue1 : subjectValue2);
		}
		return ((Range) subjectValue1).span((Range) subjectValue2);
	}
}
