/*
 * Visitor that builds a renderer from the conclusion's concrete type. Crisp conclusions get a
 * crisp renderer that wraps the given double renderer, and fuzzy conclusions get a granular
 * renderer bound to the rule base. Unlike the editor provider, it creates new renderer objects on
 * each visit instead of handing out shared ones. getTableCellRenderer returns null unless accept
 * has run first.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.conclusion;

import javax.swing.table.TableCellRenderer;

import net.sf.jga.fn.Visitable;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.ConclusionVisitor;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.crisp.CrispConclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.fuzzy.FuzzyConclusion;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.conclusion.crisp.CrispConclusionTableCellRenderer;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.granular.GranularTableCellRenderer;

public class ConclusionTableCellRendererProvider implements ConclusionVisitor {

	private final RuleBase ruleBase;
	private final TableCellRenderer doubleTableCellRenderer;
	private TableCellRenderer tableCellRenderer;

	public ConclusionTableCellRendererProvider(RuleBase ruleBase, TableCellRenderer doubleTableCellRenderer) {
		this.ruleBase = ruleBase;
		this.doubleTableCellRenderer = doubleTableCellRenderer;
	}

	@Override
	public void visit(CrispConclusion crispConclusion) {
		tableCellRenderer = new CrispConclusionTableCellRenderer(doubleTableCellRenderer);
	}

	@Override
	public void visit(FuzzyConclusion fuzzyConclusion) {
		tableCellRenderer = new GranularTableCellRenderer(ruleBase);
	}

	@Override
	public void visit(Visitable visitable) {
		// Other visitable types fail here with an exception, so an unknown conclusion kind is
		// never drawn with a null renderer.
		throw new UnsupportedOperationException();
	}

	public TableCellRenderer getTableCellRenderer() {
		return tableCellRenderer;
	}
}
