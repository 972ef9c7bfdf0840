package org.welnoren.swing.util;

import javax.swing.JPopupMenu;

/**
 * Something with a context menu, e.g. a node of the project tree.
 */
public interface Popupable {

	JPopupMenu getPopupMenu();
}
