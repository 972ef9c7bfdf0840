package org.util.swing.list;

import javax.swing.JList;

import org.util.swing.SwingUtilities;
import org.util.swing.dialog.JDialogPanel;
import org.util.swing.dialog.callback.DialogCallback;

/**
 * Uninstalls the UI of the lists of the panel, which stops them listening to their models (run
 * when the dialog closes, before the models are released).
 */
public class UninstallListUIDialogCallback implements DialogCallback {

	@Override
	public void call(JDialogPanel dialogPanel) {
		for (JList<?> list : SwingUtilities.getAllComponents(dialogPanel, JList.class)) {
			list.setUI(null);
		}
	}
}
