/*
 * Turns an action array, or an ActionSupport's actions, into JOptionPane options once in the
 * constructor and returns that same array on every call.
 */
package org.util.swing.option;

import javax.swing.Action;

import org.util.swing.action.ActionSupport;
import org.util.swing.dialog.JOptionPaneOption;

/**
 * One option per action; the first one is the initial option.
 */
public class DefaultOptionSupport implements OptionSupport {

	private final Object[] options;

	public DefaultOptionSupport(ActionSupport actionSupport) {
		this(actionSupport.getActions());
	}

	public DefaultOptionSupport(Action[] actions) {
		options = JOptionPaneOption.createOptions(actions);
	}

	@Override
	public Object[] getOptions() {
		return options;
	}

	@Override
	public Object getInitialOption() {
		// An empty action array gives a null initial option instead of an index error.
		return options.length == 0 ? null : options[0];
	}
}
