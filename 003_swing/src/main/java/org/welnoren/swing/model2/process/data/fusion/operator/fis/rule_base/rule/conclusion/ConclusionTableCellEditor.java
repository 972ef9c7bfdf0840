/*
 * Edits conclusion cells whose kind differs by column. For each edit it asks the rule base for the
 * conclusion of the edited column, and a visitor picks either the crisp numeric editor or the
 * granular editor. The editing component and the final value both come from that choice. Both
 * delegate editors are built once in the constructor and reused for every cell.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.conclusion;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBaseUtils;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.conclusion.crisp.CrispConclusionTableCellEditor;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.granular.GranularTableCellEditor;

public class ConclusionTableCellEditor extends AbstractCellEditor implements TableCellEditor {

	private final RuleBase ruleBase;
	private final TableCellEditor crispTableCellEditor;
	private final TableCellEditor granularTableCellEditor;
	/**
	 * Holds the editor chosen by the last call to getTableCellEditorComponent. It is null until
	 * then, so getCellEditorValue relies on that call having happened first.
	 */
	private TableCellEditor tableCellEditor;

	public ConclusionTableCellEditor(RuleBase ruleBase, TableCellEditor doubleTableCellEditor) {
		this.ruleBase = ruleBase;
		this.crispTableCellEditor = new CrispConclusionTableCellEditor(doubleTableCellEditor);
		this.granularTableCellEditor = new GranularTableCellEditor(ruleBase, 1);
	}

	@Override
	public void addCellEditorListener(CellEditorListener l) {
		// Listeners are registered on both delegates as well, so a stop or cancel fired by
		// whichever editor is active reaches the same listeners.
		super.addCellEditorListener(l);
		crispTableCellEditor.addCellEditorListener(l);
		granularTableCellEditor.addCellEditorListener(l);
	}

	@Override
	public Object getCellEditorValue() {
		return tableCellEditor.getCellEditorValue();
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		Conclusion conclusion = RuleBaseUtils.getConclusion(ruleBase, column);
		ConclusionTableCellEditorProvider conclusionTableCellEditorProvider = new ConclusionTableCellEditorProvider(
				crispTableCellEditor, granularTableCellEditor);
		// A new visitor is made for each edit, but it only hands back one of the two shared
		// editors.
		conclusion.accept(conclusionTableCellEditorProvider);
		this.tableCellEditor = conclusionTableCellEditorProvider.getTableCellEditor();
		return this.tableCellEditor.getTableCellEditorComponent(table, value, isSelected, row, column);
	}

	@Override
	public void removeCellEditorListener(CellEditorListener l) {
		super.removeCellEditorListener(l);
		crispTableCellEditor.removeCellEditorListener(l);
		granularTableCellEditor.removeCellEditorListener(l);
	}
}
