/*
 * Renders conclusion cells with a renderer that matches the conclusion kind of the column being
 * drawn, chosen on each call. The column index selects the conclusion from the rule base, a
 * visitor creates the matching renderer, and the cell is drawn by it. The double renderer passed
 * in is both the decorated default and the base of the crisp renderer.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.conclusion;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBaseUtils;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;
import org.util.swing.table.TableCellRendererDecorator;

public class ConclusionTableCellRenderer extends TableCellRendererDecorator {

	private final RuleBase ruleBase;
	private final TableCellRenderer doubleTableCellRenderer;

	public ConclusionTableCellRenderer(RuleBase ruleBase, TableCellRenderer doubleTableCellRenderer) {
		super(doubleTableCellRenderer);
		this.ruleBase = ruleBase;
		this.doubleTableCellRenderer = doubleTableCellRenderer;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		Conclusion conclusion = RuleBaseUtils.getConclusion(ruleBase, column);
		// A new visitor, and so a new renderer, is built every time a cell is painted.
		ConclusionTableCellRendererProvider conclusionTableCellRendererProvider = new ConclusionTableCellRendererProvider(
				ruleBase, doubleTableCellRenderer);
		conclusion.accept(conclusionTableCellRendererProvider);
		TableCellRenderer tableCellRenderer = conclusionTableCellRendererProvider.getTableCellRenderer();
		return tableCellRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	}
}
