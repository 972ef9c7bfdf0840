/*
 * Supplies the three rule actions, add, remove and generate, plus a release hook.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.action;

import javax.swing.Action;

public interface RuleActionAdapter {

	Action getGenerateRulesAction();

	Action getAddRuleAction();

	Action getRemoveRuleAction();

	void release();

}
