/*
 * In table cells, setValue swaps a Named value for its name before the default rendering; other
 * values pass unchanged.
 */
package org.util.swing.object;

import javax.swing.table.DefaultTableCellRenderer;

import org.util.object.Named;

/**
 * Shows named values by their name.
 */
public class NamedTableCellRenderer extends DefaultTableCellRenderer {

	@Override
	protected void setValue(Object value) {
		super.setValue(value instanceof Named ? ((Named) value).getName() : value);
	}
}
