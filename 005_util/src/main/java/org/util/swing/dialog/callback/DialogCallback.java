package org.util.swing.dialog.callback;

import org.util.swing.dialog.JDialogPanel;

/**
 * Work done on a dialog panel when it is put into its dialog (or, wrapped in a
 * ClosingDialogCallback, when the dialog closes).
 */
public interface DialogCallback {

	void call(JDialogPanel dialogPanel);
}
