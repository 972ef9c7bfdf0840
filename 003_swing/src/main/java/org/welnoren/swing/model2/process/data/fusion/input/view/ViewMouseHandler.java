/*
 * Opens a given popup menu on every mouse press, whatever the button, at the press point in the
 * pressed component's coordinates.
 */
package org.welnoren.swing.model2.process.data.fusion.input.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

public class ViewMouseHandler extends MouseAdapter {

	private final JPopupMenu popupMenuView;

	@Override
	public void mousePressed(MouseEvent e) {
		popupMenuView.show(e.getComponent(), e.getX(), e.getY());
	}

	public ViewMouseHandler(JPopupMenu popupMenuView) {
		super();
		this.popupMenuView = popupMenuView;
	}
}
