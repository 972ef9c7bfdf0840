/*
 * Shows the cell as a borderless button in the current colour; pressing it opens a colour chooser
 * that starts from that colour, and the choice made there ends the edit.
 */
package org.util.swing.table.color.editor;

import java.awt.Color;
import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Edits a Color cell with a colour chooser dialog, opened by clicking the cell.
 */
public class ColorTableCellEditor extends AbstractCellEditor implements TableCellEditor {

	private final JButton button = new JButton();
	private Color color;

	public ColorTableCellEditor() {
		button.setBorderPainted(false);
		button.addActionListener(e -> {
			// showDialog returns null when the dialog closes without a choice, so the edit is
			// cancelled and the old colour kept.
			Color chosen = JColorChooser.showDialog(button, null, color);
			if (chosen != null) {
				color = chosen;
				stopCellEditing();
			} else {
				cancelCellEditing();
			}
		});
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
			int column) {
		// The colour is held so the dialog can start from it, and getCellEditorValue returns it if
		// no new colour is chosen.
		color = (Color) value;
		button.setBackground(color);
		return button;
	}

	@Override
	public Object getCellEditorValue() {
		return color;
	}
}
