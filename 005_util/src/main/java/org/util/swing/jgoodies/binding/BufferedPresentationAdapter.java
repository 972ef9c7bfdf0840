package org.util.swing.jgoodies.binding;

import java.beans.PropertyChangeListener;

import com.jgoodies.binding.beans.BeanUtils;
import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.binding.value.Trigger;
import com.jgoodies.binding.value.ValueModel;

/**
 * A presentation adapter whose models are buffered: edits reach the bean only on commit.
 * Subclasses keep a buffered bean, a working copy that follows the buffered models, which is
 * what getBean() returns and what bean listeners observe (e.g. to validate the edits).
 */
public abstract class BufferedPresentationAdapter<T> extends DefaultPresentationAdapter<T> {

	public BufferedPresentationAdapter(T bean) {
		this(bean, new Trigger());
	}

	public BufferedPresentationAdapter(T bean, ValueModel triggerChannel) {
		super(bean, triggerChannel);
	}

	protected abstract T getBufferedBean();

	@Override
	public T getBean() {
		return getBufferedBean();
	}

	@Override
	public AbstractValueModel getModel(String propertyName) {
		return getBufferedModel(propertyName);
	}

	@Override
	public Object getValue(String propertyName) {
		return getBufferedValue(propertyName);
	}

	@Override
	public void setValue(String propertyName, Object newValue) {
		setBufferedValue(propertyName, newValue);
	}

	@Override
	public void addBeanPropertyChangeListener(PropertyChangeListener listener) {
		BeanUtils.addPropertyChangeListener(getBufferedBean(), listener);
	}

	@Override
	public void removeBeanPropertyChangeListener(PropertyChangeListener listener) {
		BeanUtils.removePropertyChangeListener(getBufferedBean(), listener);
	}
}
