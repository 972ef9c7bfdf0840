/*
 * A read-only converter that turns the RInterpolationMethod held by a subject ValueModel into the
 * Action that edits its parameters. Each read runs a new ParameterActionVisitor over the method,
 * and writes are refused.
 */
package org.welnoren.swing.r.interpolation.method;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

import org.welnoren.r.interpolation.method.RInterpolationMethod;
import org.util.jgoodies.binding.value.AbstractNewValueConverter;

public class ParametersActionConverter extends AbstractNewValueConverter {

    public ParametersActionConverter(ValueModel subject) {
	super(subject);
    }

    /**
     * A new visitor per call keeps each conversion's result apart from earlier ones.
     */
    private Action convertFromInterpolationMethod(RInterpolationMethod interpolationMethod) {
	ParameterActionVisitor parameterActionVisitor = new ParameterActionVisitor();
	interpolationMethod.accept(parameterActionVisitor);
	return parameterActionVisitor.getParameterAction();
    }

    @Override
    public Object convertFromSubject(final Object subjectValue) {
	// The cast throws ClassCastException for any other value type, and a null subject value fails
	// with NullPointerException at accept.
	return convertFromInterpolationMethod((RInterpolationMethod) subjectValue);
    }

    @Override
    public void setValue(final Object newValue) {
	throw new UnsupportedOperationException();
    }

}
