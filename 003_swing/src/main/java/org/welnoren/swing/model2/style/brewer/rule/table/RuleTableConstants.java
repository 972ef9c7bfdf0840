/*
 * Column indices for rule table cells; the bound and minimum columns both sit at index one.
 */
package org.welnoren.swing.model2.style.brewer.rule.table;

public class RuleTableConstants {
	public static final int COLUMN_COLOR = 0;
	public static final int COLUMN_BOUND = 1;
	public static final int COLUMN_MINIMUM = 1;
	public static final int COLUMN_MAXIMUM = 2;
}
