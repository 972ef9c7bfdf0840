/*
 * Ties the remove action's enabled state to the rule selection index, so removal is possible only
 * while the index is not -1.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.action.controller;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.action.RuleActionAdapter;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.converter.IsPredicateConverter;

public class DefaultActionRuleController implements RuleActionController {

	private final ValueModel ruleSelectionIndexModel;

	@Override
	public void control(RuleActionAdapter ruleActionAdapter) {
		// The converter turns the index into a boolean, true for any value other than -1, and that
		// boolean drives the action's enabled property.
		PropertySender.connectAndUpdate(IsPredicateConverter.isNotEqualToConverter(
				ruleSelectionIndexModel, -1), ruleActionAdapter.getRemoveRuleAction(),
				"enabled");
	}

	@Override
	public void release() {

	}

	public DefaultActionRuleController(ValueModel ruleSelectionIndexModel) {
		this.ruleSelectionIndexModel = ruleSelectionIndexModel;
	}

}
