/*
 * Wraps a numeric cell editor for crisp conclusions. Editing starts on one click, the field
 * accepts unsigned decimals and is centered, and a null edit value is read back as zero.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.conclusion.crisp;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;
import javax.swing.text.DefaultFormatterFactory;

import org.util.swing.table.TableCellEditorDecorator;
import org.util.swing.text.NumberFormatterUtils;

public class CrispConclusionTableCellEditor extends TableCellEditorDecorator implements TableCellEditor {

	public CrispConclusionTableCellEditor(TableCellEditor doubleTableCellEditor) {
		super(doubleTableCellEditor);
		// The click count is set on the passed editor object itself, and only when that editor is
		// a DefaultCellEditor.
		if (doubleTableCellEditor instanceof DefaultCellEditor) {
			((DefaultCellEditor) doubleTableCellEditor).setClickCountToStart(1);
		}
	}

	@Override
	public Object getCellEditorValue() {
		Object cellEditorValue = super.getCellEditorValue();
		// A null from the wrapped editor is returned as 0.0, so callers get a number instead of
		// null.
		return cellEditorValue != null ? cellEditorValue : Double.valueOf(0);
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		Component component = super.getTableCellEditorComponent(table, value, isSelected, row, column);
		// The formatter and alignment apply only when the delegate's component is a
		// JFormattedTextField. Any other component is returned unchanged.
		if (component instanceof JFormattedTextField) {
			JFormattedTextField formattedTextField = (JFormattedTextField) component;
			formattedTextField
					.setFormatterFactory(new DefaultFormatterFactory(NumberFormatterUtils.getUnsignedDecimalFormatter()));
			formattedTextField.setHorizontalAlignment(JTextField.CENTER);
		}
		return component;
	}
}
