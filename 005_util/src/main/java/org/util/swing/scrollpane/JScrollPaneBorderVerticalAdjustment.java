package org.util.swing.scrollpane;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

/**
 * A borderless scroll pane for a column of panels: it scrolls vertically by a useful step and
 * never horizontally (the view follows the width).
 */
public class JScrollPaneBorderVerticalAdjustment extends JScrollPane {

	public JScrollPaneBorderVerticalAdjustment() {
		setBorder(BorderFactory.createEmptyBorder());
		setHorizontalScrollBarPolicy(HORIZONTAL_SCROLLBAR_NEVER);
		getVerticalScrollBar().setUnitIncrement(16);
	}
}
