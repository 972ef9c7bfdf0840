package org.util.swing.object.io.save;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import org.util.swing.action.ActionDecorator;
import org.util.swing.action.PerformableAction;

/**
 * Performs the decorated action (e.g. closing a dialog) only after the saveable action went on.
 */
public class SaveableActionDecorator extends ActionDecorator {

	private final PerformableAction saveableAction;

	public SaveableActionDecorator(PerformableAction saveableAction, Action action) {
		super(action);
		this.saveableAction = saveableAction;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (saveableAction.isActionPerformed(e)) {
			super.actionPerformed(e);
		}
	}
}
