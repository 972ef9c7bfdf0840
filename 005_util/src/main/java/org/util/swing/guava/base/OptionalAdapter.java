package org.util.swing.guava.base;

import java.beans.PropertyChangeListener;

import com.google.common.base.Optional;
import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

/**
 * Presents the bean of an optional held by a value model (a Guava Optional). While the optional is
 * absent the reference bean is presented, and becomes the optional's bean once made present.
 */
public class OptionalAdapter<T> extends PresentationModel<T> {

	private final ValueModel optionalBeanChannel;
	private final T reference;
	private final Class<T> binding;
	private final AbstractConverter optionalModel;
	private final PropertyChangeListener optionalChangeHandler = evt -> setBean(getOptionalBean());

	public OptionalAdapter(ValueModel optionalBeanChannel, T reference, Class<T> binding) {
		super(reference);
		this.optionalBeanChannel = optionalBeanChannel;
		this.reference = reference;
		this.binding = binding;
		setBean(getOptionalBean());
		optionalBeanChannel.addValueChangeListener(optionalChangeHandler);
		optionalModel = new AbstractConverter(optionalBeanChannel) {

			@Override
			public Object convertFromSubject(Object subjectValue) {
				return subjectValue != null && ((Optional<?>) subjectValue).isPresent();
			}

			@Override
			public void setValue(Object newValue) {
				subject.setValue(Boolean.TRUE.equals(newValue) ? Optional.of(getBean()) : Optional.absent());
			}
		};
	}

	private T getOptionalBean() {
		Optional<?> optional = (Optional<?>) optionalBeanChannel.getValue();
		return optional != null && optional.isPresent() ? binding.cast(optional.get()) : reference;
	}

	/**
	 * Whether the optional is present (a Boolean); setting it makes the presented bean present or
	 * absent.
	 */
	public ValueModel getOptionalModel() {
		return optionalModel;
	}

	@Override
	public void release() {
		optionalBeanChannel.removeValueChangeListener(optionalChangeHandler);
		optionalModel.release();
		super.release();
	}
}
