/*
 * Cell editor that hands each edit to a per-element editor, taken from a loading cache keyed by
 * the Granular behind the edited column. getTableCellEditorComponent must run before
 * getCellEditorValue, because it chooses the delegate whose value is read afterwards. Cache
 * failures come out unchecked through SneakyThrows.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.granular;

import com.google.common.cache.LoadingCache;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import lombok.SneakyThrows;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBaseUtils;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.granular.Granular;

public class GranularTableCellEditor extends AbstractCellEditor implements TableCellEditor {

	private final RuleBase ruleBase;

	private final LoadingCache<Granular, TableCellEditor> granularTableCellEditorCache;

	/**
	 * Delegate for the edit in progress; it is null until the first edit and replaced on every new
	 * one.
	 */
	private TableCellEditor tableCellEditor;

	@Override
	public Object getCellEditorValue() {
		return tableCellEditor.getCellEditorValue();
	}

	@Override
	@SneakyThrows
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		Granular granular = RuleBaseUtils.getGranular(ruleBase, column);
		// Equal keys return the cached editor, so an element's spinner and binding are built once
		// and reused across edits.
		tableCellEditor = granularTableCellEditorCache.get(granular);
		return tableCellEditor.getTableCellEditorComponent(table, value, isSelected, row, column);
	}

	public GranularTableCellEditor(RuleBase ruleBase,
			LoadingCache<Granular, TableCellEditor> granularTableCellEditorCache) {
		this.ruleBase = ruleBase;
		this.granularTableCellEditorCache = granularTableCellEditorCache;
	}

}
