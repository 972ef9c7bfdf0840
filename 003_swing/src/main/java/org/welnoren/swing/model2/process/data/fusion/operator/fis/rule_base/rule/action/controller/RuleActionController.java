/*
 * Applies enabling rules to the actions of a RuleActionAdapter; release is the matching teardown
 * call.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.action.controller;

import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.action.RuleActionAdapter;

public interface RuleActionController {

	void control(RuleActionAdapter ruleActionAdapter);

	void release();

}
