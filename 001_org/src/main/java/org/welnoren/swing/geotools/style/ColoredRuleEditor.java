package org.welnoren.swing.geotools.style;

import java.awt.Color;
import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

import org.welnoren.i18n.WelnorenLocale;

/**
 * Edits the colour of a rule in a colour chooser; cancelling keeps the colour.
 */
@SuppressWarnings("serial")
public class ColoredRuleEditor extends AbstractCellEditor implements TableCellEditor {

	private final JButton button = new JButton();
	private Color color;

	public ColoredRuleEditor() {
		button.setBorderPainted(false);
		button.addActionListener(e -> {
			Color chosen = JColorChooser.showDialog(button, WelnorenLocale.getWelnorenString("Color.text"), color);
			if (chosen != null) {
				color = chosen;
			}
			SwingUtilities.invokeLater(this::fireEditingStopped);
		});
	}

	@Override
	public Object getCellEditorValue() {
		return color;
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
			int column) {
		color = (Color) value;
		button.setBackground(color);
		return button;
	}
}
