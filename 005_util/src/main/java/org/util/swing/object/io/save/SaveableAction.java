package org.util.swing.object.io.save;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import org.util.object.io.save.Saveable;
import org.util.swing.SwingUtilities;
import org.util.swing.action.AbstractPerformableAction;
import org.util.swing.action.PerformableAction;

/**
 * Offers to save what changed before going on: yes saves (through the save action), no goes on
 * without saving, cancel stops. Carried out when there is nothing to save or the user went on.
 */
public class SaveableAction extends AbstractPerformableAction {

	private final Saveable saveable;
	private final String message;
	private final String title;
	private final PerformableAction saveAction;

	public SaveableAction(Saveable saveable, String message, String title, PerformableAction saveAction) {
		super(title);
		this.saveable = saveable;
		this.message = message;
		this.title = title;
		this.saveAction = saveAction;
	}

	@Override
	public boolean isActionPerformed(ActionEvent e) {
		if (!saveable.isSaveable()) {
			return true;
		}
		switch (JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(e.getSource()), message,
				title, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE)) {
		case JOptionPane.YES_OPTION:
			return saveAction.isActionPerformed(e);
		case JOptionPane.NO_OPTION:
			return true;
		default:
			return false;
		}
	}
}
