package org.util.swing.jgoodies.action;

import java.awt.event.ActionEvent;

import javax.swing.UIManager;

import com.jgoodies.binding.value.ValueModel;

import org.util.i18n.UtilLocale;
import org.util.swing.action.ok_cancel.DefaultOkCancelActionSupport;
import org.util.swing.dialog.JOptionPaneAction;

public class DefaultOkCancelTriggerableActionSupport extends DefaultOkCancelActionSupport
		implements OkCancelTriggerableActionSupport {

	/**
	 * OK commits (the channel turns true), cancel flushes (it turns false); both then close the
	 * option dialog.
	 */
	private static class TriggerAction extends JOptionPaneAction {

		private final ValueModel triggerChannel;
		private final Boolean commit;

		TriggerAction(String name, ValueModel triggerChannel, Boolean commit) {
			super(name);
			this.triggerChannel = triggerChannel;
			this.commit = commit;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			trigger(triggerChannel, commit);
			super.actionPerformed(e);
		}
	}

	public DefaultOkCancelTriggerableActionSupport(ValueModel triggerChannel) {
		super(new TriggerAction(UIManager.getString("OptionPane.okButtonText", UtilLocale.getLocale()), triggerChannel, Boolean.TRUE),
				new TriggerAction(UIManager.getString("OptionPane.cancelButtonText", UtilLocale.getLocale()), triggerChannel,
						Boolean.FALSE));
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
}
