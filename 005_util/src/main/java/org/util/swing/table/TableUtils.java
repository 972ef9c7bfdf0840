package org.util.swing.table;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JTable;

public class TableUtils {

	private static final String[] SELECTION_ACTIONS = { "selectNextColumnCell", "selectPreviousColumnCell",
			"selectNextRowCell", "selectPreviousRowCell" };

	private TableUtils() {
	}

	/**
	 * Makes the viewport of the table as high as the given number of rows.
	 */
	public static void setVisibleRowCount(JTable table, int rowCount) {
		table.setPreferredScrollableViewportSize(new Dimension(table.getPreferredScrollableViewportSize().width,
				rowCount * table.getRowHeight()));
	}

	/**
	 * Tab and enter move the selection to the next editable cell (skipping the others) and start
	 * editing it.
	 */
	public static void initializeTableCellEditableChangeSelectionAction(final JTable table) {
		ActionMap actionMap = table.getActionMap();
		for (String name : SELECTION_ACTIONS) {
			final Action selectionAction = actionMap.get(name);
			if (selectionAction == null) {
				continue;
			}
			actionMap.put(name, new AbstractAction() {

				@Override
				public void actionPerformed(ActionEvent e) {
					int cells = table.getRowCount() * table.getColumnCount();
					for (int i = 0; i < cells; i++) {
						selectionAction.actionPerformed(e);
						int row = table.getSelectionModel().getLeadSelectionIndex();
						int column = table.getColumnModel().getSelectionModel().getLeadSelectionIndex();
						if (row >= 0 && column >= 0 && table.isCellEditable(row, column)) {
							table.editCellAt(row, column);
							return;
						}
					}
				}
			});
		}
	}
}
