/*
 * Decorates another table cell editor for weight cells. When the wrapped editor is a
 * DefaultCellEditor, editing starts on a single click. When the editor component is a
 * JFormattedTextField, it gets an unsigned decimal formatter and centred text. Other editors and
 * components pass through unchanged.
 */
package org.welnoren.swing.model2.algorithm.data.fusion.operator.weight;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;
import javax.swing.text.DefaultFormatterFactory;

import org.util.swing.table.TableCellEditorDecorator;
import org.util.swing.text.NumberFormatterUtils;

/**
 * Edits a weight on a single click, as an unsigned decimal, centred.
 */
public class WeightTableCellEditor extends TableCellEditorDecorator {

	public WeightTableCellEditor(TableCellEditor doubleTableCellEditor) {
		super(doubleTableCellEditor);
		// Only a DefaultCellEditor exposes a click count setting; any other wrapped editor keeps
		// its own rule for starting an edit.
		if (doubleTableCellEditor instanceof DefaultCellEditor) {
			((DefaultCellEditor) doubleTableCellEditor).setClickCountToStart(1);
		}
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		Component component = super.getTableCellEditorComponent(table, value, isSelected, row, column);
		// The formatter and the alignment are applied on every call, before the component is
		// returned to the table.
		if (component instanceof JFormattedTextField) {
			JFormattedTextField formattedTextField = (JFormattedTextField) component;
			formattedTextField.setFormatterFactory(
					new DefaultFormatterFactory(NumberFormatterUtils.getUnsignedDecimalFormatter()));
			formattedTextField.setHorizontalAlignment(JTextField.CENTER);
		}
		return component;
	}
}
