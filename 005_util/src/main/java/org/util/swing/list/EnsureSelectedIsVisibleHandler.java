package org.util.swing.list;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Scrolls the selected item of a list into view when the selection changes.
 */
public class EnsureSelectedIsVisibleHandler implements ListSelectionListener {

	@Override
	public void valueChanged(ListSelectionEvent e) {
		if (!e.getValueIsAdjusting() && e.getSource() instanceof JList) {
			ListUtils.ensureIndexIsVisible((JList<?>) e.getSource());
		}
	}
}
