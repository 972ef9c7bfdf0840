/*
 * Builds a popup menu with a map item followed by a histogram item, whose behavior comes from a
 * ViewAdapter.
 */
package org.welnoren.swing.model2.process.data.fusion.input.view;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class JPopupMenuView extends JPopupMenu {
	private JMenuItem menuItemViewMap;
	private JMenuItem menuItemViewHistogram;

	public JPopupMenuView() {
		initialize();
	}

	/**
	 * Each setAction copies the action's name onto its item, replacing the literal labels from the
	 * getters. The items already sit in the menu from the constructor, so binding may follow
	 * construction.
	 */
	public void bindViewAdapter(ViewAdapter viewAdapter) {
		getMenuItemViewMap().setAction(viewAdapter.getMapAction());
		getMenuItemViewHistogram().setAction(viewAdapter.getHistogramAction());
	}

	private JMenuItem getMenuItemViewHistogram() {
		if (this.menuItemViewHistogram == null) {
			this.menuItemViewHistogram = new JMenuItem("View Histogram");
		}
		return this.menuItemViewHistogram;
	}

	private JMenuItem getMenuItemViewMap() {
		if (this.menuItemViewMap == null) {
			this.menuItemViewMap = new JMenuItem("View Map");
		}
		return this.menuItemViewMap;
	}

    private void initialize() {
        add(getMenuItemViewMap());
        add(getMenuItemViewHistogram());
    }
}
