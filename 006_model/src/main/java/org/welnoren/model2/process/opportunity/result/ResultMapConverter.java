/*
 * Exposes a value model holding an opportunity result as the result's map, read-only, for binding.
 */
package org.welnoren.model2.process.opportunity.result;

import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

/**
 * Read-only view of a result model as the result's map.
 */
@SuppressWarnings("serial")
public class ResultMapConverter extends AbstractConverter {

	public ResultMapConverter(ValueModel resultModel) {
		super(resultModel);
	}

	@Override
	public Object convertFromSubject(Object subjectValue) {
		// With no result there is no map, so null is returned.
		return subjectValue == null ? null : ((Result) subjectValue).getMap();
	}

	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}
}
