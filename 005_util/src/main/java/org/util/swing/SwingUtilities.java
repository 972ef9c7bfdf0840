package org.util.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;

/**
 * Swing helpers taking an event source of any type.
 */
public class SwingUtilities {

	private SwingUtilities() {
	}

	public static void invokeLater(Runnable runnable) {
		javax.swing.SwingUtilities.invokeLater(runnable);
	}

	/**
	 * The window holding the source, following popup menus back to their invoker; null when the
	 * source is not a component or not shown in a window.
	 */
	public static Window getWindowAncestor(Object source) {
		Component component = source instanceof Component ? (Component) source : null;
		while (component != null) {
			if (component instanceof Window) {
				return (Window) component;
			}
			component = component instanceof JPopupMenu ? ((JPopupMenu) component).getInvoker()
					: component.getParent();
		}
		return null;
	}

	/**
	 * All components of the given type inside the container, menus included, depth first.
	 */
	public static <T> List<T> getAllComponents(Container container, Class<T> type) {
		List<T> components = new ArrayList<T>();
		addAllComponents(container, type, components);
		return components;
	}

	private static <T> void addAllComponents(Container container, Class<T> type, List<T> components) {
		Component[] children = container instanceof JMenu ? ((JMenu) container).getMenuComponents()
				: container.getComponents();
		for (Component child : children) {
			if (type.isInstance(child)) {
				components.add(type.cast(child));
			}
			if (child instanceof Container) {
				addAllComponents((Container) child, type, components);
			}
		}
	}
}
