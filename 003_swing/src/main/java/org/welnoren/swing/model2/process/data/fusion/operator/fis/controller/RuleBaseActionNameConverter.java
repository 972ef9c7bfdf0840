/*
 * Read-only converter that turns the current source into the label text for the rule-base action.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.controller;

import com.jgoodies.binding.value.ValueModel;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.rule_base.RuleBaseSource;
import org.util.jgoodies.binding.value.AbstractNewValueConverter;

public class RuleBaseActionNameConverter extends AbstractNewValueConverter {
	public RuleBaseActionNameConverter(ValueModel subject) {
		super(subject);
	}

	/**
	 * Chooses by rule count: zero rules gives the BuildTheRuleBase.text string, and any other
	 * count, such as 3, gives the EditTheRuleBase.text string.
	 */
	private String convertFromRuleBaseSource(RuleBaseSource ruleBaseSource) {
		return ruleBaseSource.getRuleBase().getRules().size() == 0 ? WelnorenLocale
				.getWelnorenString("BuildTheRuleBase.text") : WelnorenLocale
				.getWelnorenString("EditTheRuleBase.text");
	}

	@Override
	public String convertFromSubject(Object value) {
		// Any value that is not a RuleBaseSource, null included, maps to the empty string.
		return value instanceof RuleBaseSource ? convertFromRuleBaseSource((RuleBaseSource) value)
				: "";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.util.jgoodies.binding.value.AbstractNewValueConverter#setValue(java
	 * .lang.Object)
	 */
	@Override
	public void setValue(Object newValue) {
		// Writes are refused, so values only flow from the subject to the target.
		throw new UnsupportedOperationException();
	}
}
