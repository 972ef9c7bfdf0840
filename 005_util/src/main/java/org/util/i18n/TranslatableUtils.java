package org.util.i18n;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

public final class TranslatableUtils {

	private TranslatableUtils() {
	}

	/**
	 * Translates the action if it is Translatable; a null action is ignored.
	 */
	public static void translateAction(Action action) {
		if (action instanceof Translatable) {
			((Translatable) action).translate();
		}
	}

	/**
	 * A Translatable item translates itself; otherwise its action is translated, and the items of
	 * a plain menu are translated one by one.
	 */
	public static void translateMenuItem(JMenuItem menuItem) {
		if (menuItem instanceof Translatable) {
			((Translatable) menuItem).translate();
		} else if (menuItem != null) {
			translateAction(menuItem.getAction());
			if (menuItem instanceof JMenu) {
				for (Component component : ((JMenu) menuItem).getMenuComponents()) {
					if (component instanceof JMenuItem) {
						translateMenuItem((JMenuItem) component);
					}
				}
			}
		}
	}
}
