package org.util.swing.guava.collect.bound;

import javax.swing.table.TableCellRenderer;

import org.util.swing.table.TableCellRendererDecorator;

/**
 * Renders the bound of a range (a Comparable endpoint) with the decorated renderer.
 */
public class BoundTableCellRenderer extends TableCellRendererDecorator {

	public BoundTableCellRenderer(TableCellRenderer tableCellRenderer) {
		super(tableCellRenderer);
	}
}
