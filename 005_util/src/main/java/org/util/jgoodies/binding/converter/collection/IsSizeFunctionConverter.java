/*
 * Derives a Boolean from the size of the subject's collection by passing that size to a jga
 * functor whenever the value is read or the subject changes; writing is refused.
 */
package org.util.jgoodies.binding.converter.collection;

import com.jgoodies.binding.value.ValueModel;

import java.util.Collection;

import net.sf.jga.fn.UnaryFunctor;

import org.util.jgoodies.binding.value.AbstractNewValueConverter;

/**
 * Read-only Boolean: a functor applied to the size of the collection held by the subject (0 for
 * null), e.g. ComparisonFunctors.greaterEqual(2).
 */
public class IsSizeFunctionConverter extends AbstractNewValueConverter {

	private final UnaryFunctor<Integer, Boolean> sizeFunctor;

	public IsSizeFunctionConverter(ValueModel subject, UnaryFunctor<Integer, Boolean> sizeFunctor) {
		super(subject);
		this.sizeFunctor = sizeFunctor;
	}

	public static IsSizeFunctionConverter isSizeConverter(ValueModel subject,
			UnaryFunctor<Integer, Boolean> sizeFunctor) {
		return new IsSizeFunctionConverter(subject, sizeFunctor);
	}

	@Override
	public Boolean convertFromSubject(Object subjectValue) {
		// Null counts as empty: with a size-at-least-2 functor, null and a one-element list both
		// give false, and a two-element list gives true.
		return sizeFunctor.fn(subjectValue == null ? 0 : ((Collection<?>) subjectValue).size());
	}

	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}
}
