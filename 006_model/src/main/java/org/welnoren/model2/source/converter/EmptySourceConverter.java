package org.welnoren.model2.source.converter;

import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.source.empty.EmptySource;

/**
 * Read-only boolean view of a source model: whether the source is empty (or null), or with
 * isNotEmptySourceConverter whether it holds data.
 */
@SuppressWarnings("serial")
public class EmptySourceConverter extends AbstractConverter {

	private final boolean empty;

	public EmptySourceConverter(ValueModel sourceModel) {
		this(sourceModel, true);
	}

	protected EmptySourceConverter(ValueModel sourceModel, boolean empty) {
		super(sourceModel);
		this.empty = empty;
	}

	public static EmptySourceConverter isNotEmptySourceConverter(ValueModel sourceModel) {
		return new EmptySourceConverter(sourceModel, false);
	}

	@Override
	public Object convertFromSubject(Object subjectValue) {
		return EmptySource.isEmpty(subjectValue) == empty;
	}

	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}
}
