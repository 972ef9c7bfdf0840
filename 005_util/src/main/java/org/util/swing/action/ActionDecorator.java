package org.util.swing.action;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * An action that shows and performs as the decorated one. Values and the enabled state are read
 * from and written to the decorated action, and its property changes are passed on with this
 * decorator as their source.
 */
public class ActionDecorator extends AbstractAction {

	private final Action action;
	private final PropertyChangeListener actionChangeHandler = evt -> firePropertyChange(
			evt.getPropertyName(), evt.getOldValue(), evt.getNewValue());

	public ActionDecorator(Action action) {
		this.action = action;
		action.addPropertyChangeListener(actionChangeHandler);
	}

	/**
	 * Stops following the property changes of the decorated action.
	 */
	public void release() {
		action.removePropertyChangeListener(actionChangeHandler);
	}

	protected Action getAction() {
		return action;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		action.actionPerformed(e);
	}

	@Override
	public Object getValue(String key) {
		return action.getValue(key);
	}

	@Override
	public void putValue(String key, Object value) {
		action.putValue(key, value);
	}

	@Override
	public boolean isEnabled() {
		return action.isEnabled();
	}

	@Override
	public void setEnabled(boolean enabled) {
		action.setEnabled(enabled);
	}

	@Override
	public Object[] getKeys() {
		return action instanceof AbstractAction ? ((AbstractAction) action).getKeys() : super.getKeys();
	}

	/**
	 * Performs the action and tells whether it was carried out: a PerformableAction says so
	 * itself; any other action signals success by disabling itself.
	 */
	public static boolean isActionPerformed(Action action, ActionEvent e) {
		if (action instanceof PerformableAction) {
			return ((PerformableAction) action).isActionPerformed(e);
		}
		action.actionPerformed(e);
		return !action.isEnabled();
	}
}
