package org.util.swing.jgoodies.binding;

import java.beans.PropertyChangeListener;

import javax.swing.Action;

import com.jgoodies.binding.value.ValueModel;

import org.util.swing.option.OptionSupport;

/**
 * A presentation model seen through an interface, so that it can be decorated (see
 * AbstractPresentationAdapter) or buffered (see BufferedPresentationAdapter). Its actions are the
 * OK and cancel options of its dialog, which commit or flush the trigger channel.
 */
public interface PresentationAdapter<T> extends OptionSupport {

	T getBean();

	ValueModel getModel(String propertyName);

	Object getValue(String propertyName);

	void setValue(String propertyName, Object newValue);

	ValueModel getTriggerChannel();

	void triggerFlush();

	void addBeanPropertyChangeListener(PropertyChangeListener listener);

	void removeBeanPropertyChangeListener(PropertyChangeListener listener);

	Action[] getActions();

	void release();
}
