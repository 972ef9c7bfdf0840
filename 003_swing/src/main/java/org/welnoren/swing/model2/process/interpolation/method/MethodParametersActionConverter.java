/*
 * Read-only value model that maps the selected interpolation method to the action for editing its
 * parameters. Each conversion builds a fresh visitor and a fresh action. setValue always throws,
 * so the model can only be read.
 */
package org.welnoren.swing.model2.process.interpolation.method;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

import org.welnoren.model2.process.interpolation.method.Method;
import org.util.jgoodies.binding.value.AbstractNewValueConverter;

public final class MethodParametersActionConverter extends AbstractNewValueConverter {

	private final int maxNMax;

	public MethodParametersActionConverter(ValueModel methodModel, int maxNMax) {
		super(methodModel);
		this.maxNMax = maxNMax;
	}

	private Action convertFromMethod(Method method) {
		MethodParametersActionVisitor mpav = new MethodParametersActionVisitor(
				maxNMax);
		// Double dispatch: the method's accept calls the visit overload for its concrete type,
		// which stores the action read back on the next line.
		method.accept(mpav);
		return mpav.getParametersAction();
	}

	@Override
	public Object convertFromSubject(Object subjectValue) {
		return convertFromMethod((Method) subjectValue);
	}

	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}
}
