/*
 * Converts the attribute held in a bound value model into that attribute's value range, looked up
 * in the shared range cache and computed there on first use.
 */
package org.welnoren.model2.feature.source.attribute;

import com.google.common.collect.Range;
import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.attribute.Attribute;

/**
 * Read-only view of an attribute model as the range of the attribute's values; [default, default]
 * while no attribute is chosen.
 */
@SuppressWarnings("serial")
public class AttributeRangeConverter extends AbstractConverter {

	private final AttributeRangeCache<?> attributeRangeCache;
	private final Comparable<?> defaultValue;

	public AttributeRangeConverter(ValueModel attributeModel, AttributeRangeCache<?> attributeRangeCache,
			Comparable<?> defaultValue) {
		super(attributeModel);
		this.attributeRangeCache = attributeRangeCache;
		this.defaultValue = defaultValue;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Object convertFromSubject(Object subjectValue) {
		// getUnchecked reports a loader failure as an unchecked exception, so callers need no
		// checked handling; a null attribute never reaches the cache.
		return subjectValue == null ? Range.singleton((Comparable) defaultValue)
				: attributeRangeCache.getUnchecked((Attribute) subjectValue);
	}

	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}
}
