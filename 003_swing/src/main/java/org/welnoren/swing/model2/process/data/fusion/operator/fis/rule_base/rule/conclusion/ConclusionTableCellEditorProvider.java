/*
 * Visitor that selects an editor by the conclusion's concrete type. A crisp conclusion yields the
 * crisp editor and a fuzzy conclusion yields the granular editor, and both editors are passed in
 * rather than created here. Callers must run accept before reading getTableCellEditor, which
 * otherwise returns null.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.conclusion;

import javax.swing.table.TableCellEditor;

import net.sf.jga.fn.Visitable;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.ConclusionVisitor;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.crisp.CrispConclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.fuzzy.FuzzyConclusion;

public class ConclusionTableCellEditorProvider implements ConclusionVisitor {

	private final TableCellEditor crispTableCellEditor;
	private final TableCellEditor granularTableCellEditor;
	private TableCellEditor tableCellEditor;

	public ConclusionTableCellEditorProvider(TableCellEditor crispTableCellEditor,
			TableCellEditor granularTableCellEditor) {
		this.crispTableCellEditor = crispTableCellEditor;
		this.granularTableCellEditor = granularTableCellEditor;
	}

	@Override
	public void visit(CrispConclusion crispConclusion) {
		tableCellEditor = crispTableCellEditor;
	}

	@Override
	public void visit(FuzzyConclusion fuzzyConclusion) {
		tableCellEditor = granularTableCellEditor;
	}

	@Override
	public void visit(Visitable visitable) {
		// Any other visitable type that reaches this overload is rejected with an exception
		// instead of leaving the editor unset.
		throw new UnsupportedOperationException();
	}

	public TableCellEditor getTableCellEditor() {
		return tableCellEditor;
	}
}
