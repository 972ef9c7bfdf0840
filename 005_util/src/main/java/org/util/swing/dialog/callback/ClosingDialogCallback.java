package org.util.swing.dialog.callback;

import org.util.swing.dialog.JDialogPanel;

/**
 * Runs the wrapped callback when the dialog closes instead of when it opens.
 */
public class ClosingDialogCallback implements DialogCallback {

	private final DialogCallback dialogCallback;

	public ClosingDialogCallback(DialogCallback dialogCallback) {
		this.dialogCallback = dialogCallback;
	}

	@Override
	public void call(JDialogPanel dialogPanel) {
		dialogCallback.call(dialogPanel);
	}
}
