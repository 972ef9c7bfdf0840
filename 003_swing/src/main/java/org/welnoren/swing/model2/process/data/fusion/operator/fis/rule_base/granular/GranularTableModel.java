/*
 * Table model over GranularElement rows, with one Integer column per premise followed by one per
 * conclusion, each named after its element. Reading, writing and the editable check all find the
 * column's rule-base element and visit it. As a result, crisp conclusions show null and cannot be
 * edited, while elements reaching the Granular overload show and accept their granularity.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.granular;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import net.sf.jga.fn.Visitable;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBaseUtils;
import org.util.object.Named;

public class GranularTableModel extends AbstractTableAdapter<GranularElement> {

	private final RuleBase ruleBase;

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return Integer.class;
	}

	@Override
	public int getColumnCount() {
		// For example, 2 premises and 1 conclusion give 3 columns: indices 0 and 1 are premises,
		// and 2 is the conclusion.
		return ruleBase.getPremisseSize() + ruleBase.getConclusionSize();
	}

	@Override
	public String getColumnName(int columnIndex) {
		return RuleBaseUtils.getRuleBaseElement(ruleBase, columnIndex, Named.class).getName();
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		GranularElement granularElement = getRow(rowIndex);
		return granularElement.getGranularity(columnIndex);
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		EditableProvider editableProvider = new EditableProvider();
		// A new provider is used per call because it keeps only the answer from its own visit.
		RuleBaseUtils.getRuleBaseElement(ruleBase, columnIndex, Visitable.class).accept(editableProvider);
		return editableProvider.isEditable();
	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		GranularElement granularElement = getRow(rowIndex);
		// The cast relies on the editor delivering an Integer, as getColumnClass declares; a null
		// value throws NullPointerException when it is unboxed to int.
		granularElement.setGranularity((Integer) aValue, columnIndex);
	}

	public GranularTableModel(RuleBase ruleBase) {
		this.ruleBase = ruleBase;
	}

}
