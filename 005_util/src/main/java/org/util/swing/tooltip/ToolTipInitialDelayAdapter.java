package org.util.swing.tooltip;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ToolTipManager;

/**
 * Shows the tool tip of a component at once while the mouse is over it.
 */
public class ToolTipInitialDelayAdapter extends MouseAdapter {

	private int initialDelay = ToolTipManager.sharedInstance().getInitialDelay();

	@Override
	public void mouseEntered(MouseEvent e) {
		initialDelay = ToolTipManager.sharedInstance().getInitialDelay();
		ToolTipManager.sharedInstance().setInitialDelay(0);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		ToolTipManager.sharedInstance().setInitialDelay(initialDelay);
	}
}
