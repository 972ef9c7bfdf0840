/*
 * Decorates a presentation adapter by forwarding every model, value, listener, trigger and release
 * call to the wrapped one, so a subclass overrides only what it changes. The dialog options are
 * the one thing it computes itself: they are built from this object's getActions(), so an override
 * there (such as a validating OK) reaches the options.
 */
package org.util.swing.jgoodies.binding;

import java.beans.PropertyChangeListener;

import javax.swing.Action;

import com.jgoodies.binding.value.ValueModel;

import org.util.swing.dialog.JOptionPaneOption;

/**
 * Base of typed adapters: delegates to a presentation adapter. The options are made from
 * getActions(), which subclasses may override (e.g. to validate OK).
 */
public abstract class AbstractPresentationAdapter<T> implements PresentationAdapter<T> {

	private final PresentationAdapter<T> presentationAdapter;
	/**
	 * Built on the first getOptions() call and then kept, so getActions() must already return its
	 * final actions by then; later changes to them are not seen.
	 */
	private Object[] options;

	protected AbstractPresentationAdapter(PresentationAdapter<T> presentationAdapter) {
		this.presentationAdapter = presentationAdapter;
	}

	@Override
	public T getBean() {
		return presentationAdapter.getBean();
	}

	@Override
	public ValueModel getModel(String propertyName) {
		return presentationAdapter.getModel(propertyName);
	}

	@Override
	public Object getValue(String propertyName) {
		return presentationAdapter.getValue(propertyName);
	}

	@Override
	public void setValue(String propertyName, Object newValue) {
		presentationAdapter.setValue(propertyName, newValue);
	}

	@Override
	public ValueModel getTriggerChannel() {
		return presentationAdapter.getTriggerChannel();
	}

	@Override
	public void triggerFlush() {
		presentationAdapter.triggerFlush();
	}

	@Override
	public void addBeanPropertyChangeListener(PropertyChangeListener listener) {
		presentationAdapter.addBeanPropertyChangeListener(listener);
	}

	@Override
	public void removeBeanPropertyChangeListener(PropertyChangeListener listener) {
		presentationAdapter.removeBeanPropertyChangeListener(listener);
	}

	@Override
	public Action[] getActions() {
		return presentationAdapter.getActions();
	}

	@Override
	public Object[] getOptions() {
		return options != null ? options : (options = JOptionPaneOption.createOptions(getActions()));
	}

	@Override
	public Object getInitialOption() {
		// Takes the first option, so the first action returned by getActions() becomes the default
		// one.
		return getOptions()[0];
	}

	@Override
	public void release() {
		presentationAdapter.release();
	}
}
