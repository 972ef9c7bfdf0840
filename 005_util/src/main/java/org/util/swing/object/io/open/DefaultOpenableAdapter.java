/*
 * Builds an open action around an import action, and tells the registered listeners, in the order
 * they were added, each time an import succeeds.
 */
package org.util.swing.object.io.open;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

import org.util.swing.action.AbstractPerformableAction;
import org.util.swing.action.ImportableAction;

public class DefaultOpenableAdapter implements OpenableAdapter {

	private final List<ActionListener> openedListeners = new ArrayList<ActionListener>();
	private final Action openAction;

	public DefaultOpenableAdapter(String openName, final ImportableAction<?> importAction) {
		openAction = new AbstractPerformableAction(openName) {

			@Override
			public boolean isActionPerformed(ActionEvent e) {
				// A declined or failed import returns false before any listener is called, so
				// listeners see only completed opens.
				if (!importAction.isActionPerformed(e)) {
					return false;
				}
				for (ActionListener listener : openedListeners) {
					listener.actionPerformed(e);
				}
				return true;
			}
		};
	}

	@Override
	public Action getOpenAction() {
		return openAction;
	}

	@Override
	public void addOpenedListener(ActionListener listener) {
		openedListeners.add(listener);
	}

	@Override
	public void release() {
		// The open action keeps working after release, but it no longer notifies anyone.
		openedListeners.clear();
	}
}
