package org.util.swing.dialog;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.util.swing.SwingUtilities;
import org.util.swing.dialog.callback.ClosingDialogCallback;
import org.util.swing.dialog.callback.DialogCallback;

/**
 * A panel shown as the message of an option dialog. When it is put into its dialog (before the
 * dialog is packed) it sets the dialog's resizable flag and icons and runs its callbacks; closing
 * callbacks run when the dialog is disposed.
 */
public class JDialogPanel extends JPanel {

	private final List<DialogCallback> dialogCallbacks = new ArrayList<DialogCallback>();
	private boolean resizable;
	private List<? extends Image> icons;
	private Window window;

	public void addDialogCallback(DialogCallback dialogCallback) {
		dialogCallbacks.add(dialogCallback);
	}

	public void setResizable(boolean resizable) {
		this.resizable = resizable;
	}

	public void setIcons(List<? extends Image> icons) {
		this.icons = icons;
	}

	@Override
	public void addNotify() {
		super.addNotify();
		Window ancestor = SwingUtilities.getWindowAncestor(this);
		if (ancestor == null || ancestor == window) {
			return;
		}
		window = ancestor;
		if (window instanceof Dialog) {
			((Dialog) window).setResizable(resizable);
		} else if (window instanceof Frame) {
			((Frame) window).setResizable(resizable);
		}
		if (icons != null) {
			window.setIconImages(icons);
		}
		for (DialogCallback dialogCallback : dialogCallbacks) {
			if (!(dialogCallback instanceof ClosingDialogCallback)) {
				dialogCallback.call(this);
			}
		}
	}

	@Override
	public void removeNotify() {
		if (window != null) {
			window = null;
			for (DialogCallback dialogCallback : dialogCallbacks) {
				if (dialogCallback instanceof ClosingDialogCallback) {
					dialogCallback.call(this);
				}
			}
		}
		super.removeNotify();
	}
}
