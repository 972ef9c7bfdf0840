/*
 * Popup menu with three items in a fixed order: inferred, error, then map. Each item's text,
 * enabled state and behaviour come entirely from the actions a ViewAdapter supplies.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.view;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class JPopupMenuView extends JPopupMenu {

	private JMenuItem menuItemInferred;

	private JMenuItem menuItemError;

	private JMenuItem menuItemMap;

	public JPopupMenuView() {
		initialize();
	}

	/**
	 * JMenuItem.setAction makes each item take its text and enabled state from the action and
	 * follow later changes to them. Calling this again swaps in the new adapter's actions.
	 */
	public void bindViewAdapter(ViewAdapter viewAdapter) {
		getMenuItemInferred().setAction(viewAdapter.getInferredAction());
		getMenuItemError().setAction(viewAdapter.getErrorAction());
		getMenuItemMap().setAction(viewAdapter.getMapAction());
	}

	private JMenuItem getMenuItemError() {
		if (menuItemError == null) {
			menuItemError = new JMenuItem();
		}
		return menuItemError;
	}

	private JMenuItem getMenuItemInferred() {
		if (menuItemInferred == null) {
			menuItemInferred = new JMenuItem();
		}
		return menuItemInferred;
	}

	private JMenuItem getMenuItemMap() {
		if (menuItemMap == null) {
			menuItemMap = new JMenuItem();
		}
		return menuItemMap;
	}

	private void initialize() {
		add(getMenuItemInferred());
		add(getMenuItemError());
		add(getMenuItemMap());
	}

}
