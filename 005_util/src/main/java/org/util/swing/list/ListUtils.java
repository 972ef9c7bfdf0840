package org.util.swing.list;

import javax.swing.JList;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class ListUtils {

	private ListUtils() {
	}

	static void ensureIndexIsVisible(JList<?> list) {
		int index = list.getSelectedIndex();
		if (index >= 0) {
			list.ensureIndexIsVisible(index);
		}
	}

	/**
	 * Scrolls the selected item into view now and once the list is shown (when it is laid out).
	 */
	public static void ensureSelectionIsVisible(final JList<?> list) {
		ensureIndexIsVisible(list);
		list.addAncestorListener(new AncestorListener() {

			@Override
			public void ancestorAdded(AncestorEvent event) {
				list.removeAncestorListener(this);
				javax.swing.SwingUtilities.invokeLater(() -> ensureIndexIsVisible(list));
			}

			@Override
			public void ancestorRemoved(AncestorEvent event) {
			}

			@Override
			public void ancestorMoved(AncestorEvent event) {
			}
		});
	}
}
