package org.util.jgoodies.binding.beans;

import com.jgoodies.binding.value.AbstractValueModel;

import java.beans.PropertyChangeListener;

/**
 * Edits go to a buffered copy of a bean; they reach the bean itself only on commit.
 */
public interface BeanBufferingSupport2<T> {

	T getBufferedBean();

	/** A model of a property of the buffered bean. */
	<V> AbstractValueModel getModel(String propertyName);

	void addBeanPropertyChangeListener(PropertyChangeListener listener);

	void removeBeanPropertyChangeListener(PropertyChangeListener listener);

	void release();
}
