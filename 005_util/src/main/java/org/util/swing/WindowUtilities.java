package org.util.swing;

import java.awt.Cursor;
import java.awt.Window;

public class WindowUtilities {

	private WindowUtilities() {
	}

	/**
	 * Sets the predefined cursor of the given type on the window holding the source.
	 */
	public static void setCursor(Object source, int cursorType) {
		Window window = SwingUtilities.getWindowAncestor(source);
		if (window != null) {
			window.setCursor(Cursor.getPredefinedCursor(cursorType));
		}
	}
}
