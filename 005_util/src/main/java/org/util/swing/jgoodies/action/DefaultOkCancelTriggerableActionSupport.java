package org.util.swing.jgoodies.action;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.UIManager;

import com.jgoodies.binding.value.ValueModel;

import org.util.swing.dialog.JOptionPaneAction;

public class DefaultOkCancelTriggerableActionSupport implements OkCancelTriggerableActionSupport {

	private final ValueModel triggerChannel;
	private final Action okAction;
	private final Action cancelAction;

	/**
	 * OK commits (the channel turns true), cancel flushes (it turns false); both then close the
	 * option dialog.
	 */
	private class TriggerAction extends JOptionPaneAction {

		private final Boolean commit;

		TriggerAction(String name, Boolean commit) {
			super(name);
			this.commit = commit;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			trigger(triggerChannel, commit);
			super.actionPerformed(e);
		}
	}

	public DefaultOkCancelTriggerableActionSupport(ValueModel triggerChannel) {
		this.triggerChannel = triggerChannel;
		okAction = new TriggerAction(UIManager.getString("OptionPane.okButtonText"), Boolean.TRUE);
		cancelAction = new TriggerAction(UIManager.getString("OptionPane.cancelButtonText"),
				Boolean.FALSE);
	}

	/**
	 * Sets the value on the channel, passing through null first so that listeners see a change
	 * even when the same value is triggered twice (as com.jgoodies.binding.value.Trigger does).
	 */
	public static void trigger(ValueModel triggerChannel, Boolean value) {
		if (value.equals(triggerChannel.getValue())) {
			triggerChannel.setValue(null);
		}
		triggerChannel.setValue(value);
	}

	@Override
	public Action getOkAction() {
		return okAction;
	}

	@Override
	public Action getCancelAction() {
		return cancelAction;
	}

	@Override
	public Action[] getActions() {
		return new Action[] { okAction, cancelAction };
	}
}
