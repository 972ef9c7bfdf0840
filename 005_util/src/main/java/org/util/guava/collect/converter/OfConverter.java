package org.util.guava.collect.converter;

import com.google.common.collect.ImmutableList;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

import org.util.jgoodies.binding.value.AbstractNewValueConverter;

/**
 * Shows the single value held by the subject as a list of it (ImmutableList.of(value); empty for
 * null); setting a list stores its first element, or null for an empty list.
 */
public class OfConverter<T> extends AbstractNewValueConverter {

	private final Class<T> type;

	public OfConverter(ValueModel subject, Class<T> type) {
		super(subject);
		this.type = type;
	}

	public static <T> OfConverter<T> ofConverter(ValueModel subject, Class<T> type) {
		return new OfConverter<T>(subject, type);
	}

	@Override
	public List<T> convertFromSubject(Object subjectValue) {
		return subjectValue != null ? ImmutableList.of(type.cast(subjectValue)) : ImmutableList.of();
	}

	@Override
	public void setValue(Object newValue) {
		List<?> list = (List<?>) newValue;
		subject.setValue(list == null || list.isEmpty() ? null : type.cast(list.get(0)));
	}
}
