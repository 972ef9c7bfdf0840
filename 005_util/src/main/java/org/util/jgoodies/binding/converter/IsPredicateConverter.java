/*
 * Exposes the result of a Guava predicate on a subject's value as a Boolean.
 */
package org.util.jgoodies.binding.converter;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.jgoodies.binding.value.ValueModel;

import org.util.jgoodies.binding.value.AbstractNewValueConverter;

/**
 * Read-only Boolean: the predicate applied to the subject value.
 */
public class IsPredicateConverter extends AbstractNewValueConverter {

	private final Predicate<Object> predicate;

	public IsPredicateConverter(ValueModel subject, Predicate<Object> predicate) {
		super(subject);
		this.predicate = predicate;
	}

	public static IsPredicateConverter isNotEqualToConverter(ValueModel subject, Object value) {
		// True while the subject's value is not equal to the given one; with value null, true for
		// any non-null subject value.
		return new IsPredicateConverter(subject, Predicates.not(Predicates.equalTo(value)));
	}

	@Override
	public Boolean convertFromSubject(Object subjectValue) {
		// The predicate receives null whenever the subject holds null, so it must accept it.
		return predicate.apply(subjectValue);
	}

	@Override
	public void setValue(Object newValue) {
		// Any write throws.
		throw new UnsupportedOperationException();
	}
}
