package org.util.swing.event;

import javax.swing.JComponent;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Gives the focus to a component once it is shown (e.g. the first field of a dialog),
 * optionally only the first time.
 */
public class RequestFocusListener implements AncestorListener {

	private final boolean removeListener;

	public RequestFocusListener() {
		this(true);
	}

	public RequestFocusListener(boolean removeListener) {
		this.removeListener = removeListener;
	}

	@Override
	public void ancestorAdded(AncestorEvent e) {
		JComponent component = e.getComponent();
		component.requestFocusInWindow();
		if (removeListener) {
			component.removeAncestorListener(this);
		}
	}

	@Override
	public void ancestorRemoved(AncestorEvent e) {
	}

	@Override
	public void ancestorMoved(AncestorEvent e) {
	}
}
