/*
 * Builds the add, remove and generate actions once for one rule base and hands out those same
 * instances; only the remove action also gets the rule selection index model.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.action;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.action.add.AddRuleAction;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.action.generate.GenerateRulesAction;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.action.remove.RemoveRuleAction;

public class DefaultRuleActionAdapter implements RuleActionAdapter {

	private final Action addRuleAction;
	private final Action removeRuleAction;
	private final Action generateRulesAction;

	public DefaultRuleActionAdapter(RuleBase ruleBase,
			ValueModel ruleSelectionIndexModel) {
		addRuleAction = new AddRuleAction(ruleBase);
		removeRuleAction = new RemoveRuleAction(ruleBase,
				ruleSelectionIndexModel);
		generateRulesAction = new GenerateRulesAction(ruleBase);
	}

	@Override
	public void release() {

	}

	/**
	 * The getters return the actions built in the constructor, so a menu and a controller bound to
	 * the same adapter act on the same Action objects, including their enabled state.
	 */
	@Override
	public Action getAddRuleAction() {
		return addRuleAction;
	}

	@Override
	public Action getRemoveRuleAction() {
		return removeRuleAction;
	}

	@Override
	public Action getGenerateRulesAction() {
		return generateRulesAction;
	}

}
