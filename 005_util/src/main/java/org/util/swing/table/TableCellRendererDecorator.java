/*
 * Wraps a table cell renderer and forwards the rendering call to it unchanged, so a subclass can
 * override the call and still reach the wrapped renderer.
 */
package org.util.swing.table;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class TableCellRendererDecorator implements TableCellRenderer {

	private final TableCellRenderer tableCellRenderer;

	public TableCellRendererDecorator(TableCellRenderer tableCellRenderer) {
		this.tableCellRenderer = tableCellRenderer;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		return tableCellRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	}
}
