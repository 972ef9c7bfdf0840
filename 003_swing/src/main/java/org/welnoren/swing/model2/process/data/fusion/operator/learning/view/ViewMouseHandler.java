/*
 * Mouse listener that opens a popup menu at the point of any button press, but only while the
 * given action is enabled.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JPopupMenu;

public class ViewMouseHandler extends MouseAdapter {

	private final Action viewAction;

	private final JPopupMenu popupMenuView;

	@Override
	public void mousePressed(MouseEvent e) {
		if (viewAction.isEnabled()) {
			// The coordinates are relative to the pressed component, which is what show expects.
			popupMenuView.show(e.getComponent(), e.getX(), e.getY());
		}
	}

	public ViewMouseHandler(Action viewAction, JPopupMenu popupMenuView) {
		this.viewAction = viewAction;
		this.popupMenuView = popupMenuView;
	}

}
