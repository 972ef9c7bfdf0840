package org.welnoren.r.variogram.fitting.method;

import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model.process.variogram.Fitting;

/**
 * Read-only: the range (a1) of the subject's fitting, null without a fitting.
 */
public class A1Converter extends AbstractConverter {

	public A1Converter(ValueModel fittingModel) {
		super(fittingModel);
	}

	@Override
	public Object convertFromSubject(Object subjectValue) {
		return subjectValue == null ? null : ((Fitting) subjectValue).getRange();
	}

	@Override
	public void setValue(Object newValue) {
	}
}
