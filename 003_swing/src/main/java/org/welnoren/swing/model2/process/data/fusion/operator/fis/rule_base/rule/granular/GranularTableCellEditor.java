package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.granular;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBaseUtils;

/**
 * Chooses the fuzzy set of a rule cell, from the minimum (0 meaning any set) to the granularity of
 * the column's premisse or conclusion.
 */
@SuppressWarnings("serial")
public class GranularTableCellEditor extends AbstractCellEditor implements TableCellEditor {

	private final RuleBase ruleBase;
	private final int minimum;
	private final JComboBox<Integer> comboBox = new JComboBox<Integer>();

	public GranularTableCellEditor(RuleBase ruleBase, int minimum) {
		this.ruleBase = ruleBase;
		this.minimum = minimum;
		comboBox.setRenderer(new GranularListCellRenderer());
		comboBox.addActionListener(e -> stopCellEditing());
	}

	@Override
	public Object getCellEditorValue() {
		return comboBox.getSelectedItem();
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
			int column) {
		int granularity = RuleBaseUtils.getGranular(ruleBase, column).getGranularity();
		// Filled without firing, so that building the list does not end the edit.
		ActionListener[] listeners = comboBox.getActionListeners();
		for (ActionListener listener : listeners) {
			comboBox.removeActionListener(listener);
		}
		comboBox.removeAllItems();
		for (int index = minimum; index <= granularity; index++) {
			comboBox.addItem(index);
		}
		comboBox.setSelectedItem(value instanceof Number ? ((Number) value).intValue() : null);
		for (ActionListener listener : listeners) {
			comboBox.addActionListener(listener);
		}
		return comboBox;
	}
}
