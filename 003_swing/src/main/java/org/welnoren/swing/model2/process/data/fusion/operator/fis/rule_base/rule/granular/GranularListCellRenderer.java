/*
 * Turns a fuzzy set index into the text shown in the rule table's combo boxes and cells, shared
 * with the rule table renderer through toText.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.granular;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows a fuzzy set index, 0 (any set) as a star.
 */
@SuppressWarnings("serial")
class GranularListCellRenderer extends DefaultListCellRenderer {

	/**
	 * Examples: 0 gives "*", 3 gives "3", null gives "", and 2.7 gives "2" because intValue
	 * truncates.
	 */
	static String toText(Object value) {
		return value instanceof Number && ((Number) value).intValue() == 0 ? "*" : value == null ? "" : String
				.valueOf(((Number) value).intValue());
	}

	@Override
	public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		// The text replaces the value, so the default renderer only ever shows a string.
		return super.getListCellRendererComponent(list, toText(value), index, isSelected, cellHasFocus);
	}
}
