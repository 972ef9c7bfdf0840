/*
 * A JGoodies presentation model that also supplies its dialog options: OK and cancel actions tied
 * to the model's trigger channel, so they commit or flush its buffered models.
 */
package org.util.swing.jgoodies.binding;

import javax.swing.Action;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.value.ValueModel;

import org.util.swing.dialog.JOptionPaneOption;
import org.util.swing.jgoodies.action.DefaultOkCancelTriggerableActionSupport;

public class DefaultPresentationAdapter<T> extends PresentationModel<T> implements PresentationAdapter<T> {

	private Action[] actions;
	private Object[] options;

	public DefaultPresentationAdapter(T bean) {
		super(bean);
	}

	public DefaultPresentationAdapter(T bean, ValueModel triggerChannel) {
		super(bean, triggerChannel);
	}

	@Override
	public Action[] getActions() {
		// Created once, on first use, from the trigger channel in place at that moment;
		// getOptions() reuses these same instances.
		return actions != null ? actions
				: (actions = new DefaultOkCancelTriggerableActionSupport(getTriggerChannel()).getActions());
	}

	@Override
	public Object[] getOptions() {
		return options != null ? options : (options = JOptionPaneOption.createOptions(getActions()));
	}

	@Override
	public Object getInitialOption() {
		return getOptions()[0];
	}
}
