/*
 * Table model that shows each rule of the rule base as a row: first one column per premisse
 * holding an integer, then one column per conclusion holding a double. Reads and edits go straight
 * to the Rule objects of the adapter's rows.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import org.fispro.fis.rule.Rule;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBaseUtils;
import org.util.object.Named;

public class RuleTableModel extends AbstractTableAdapter<Rule> {

	private final RuleBase ruleBase;

	public RuleTableModel(RuleBase ruleBase) {
		this.ruleBase = ruleBase;
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		// With 2 premisses and 1 conclusion, columns 0 and 1 report Integer and column 2 reports
		// Double.
		return columnIndex < ruleBase.getPremisseSize() ? Integer.class
				: Double.class;
	}

	@Override
	public int getColumnCount() {
		return ruleBase.getPremisseSize() + ruleBase.getConclusionSize();
	}

	@Override
	public String getColumnName(int columnIndex) {
		return RuleBaseUtils.getRuleBaseElement(ruleBase, columnIndex,
				Named.class).getName();
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		Rule rule = getRow(rowIndex);
		if (columnIndex < ruleBase.getPremisseSize()) {
			return rule.getPremisse(columnIndex);
		} else {
			// Conclusion columns are offset by the premisse count; with 2 premisses, column 2
			// reads conclusion 0.
			return rule.getConclusion(columnIndex - ruleBase.getPremisseSize());
		}
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return true;
	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		Rule rule = getRow(rowIndex);
		if (columnIndex < ruleBase.getPremisseSize()) {
			// Values arrive as any Number; premisse values are cut to int, so an editor giving 2.7
			// stores 2.
			rule.setPremisse(columnIndex, ((Number) aValue).intValue());
		} else {
			rule.setConclusion(columnIndex - ruleBase.getPremisseSize(),
					((Number) aValue).doubleValue());
		}
	}

}
