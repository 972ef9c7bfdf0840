/*
 * Controls a rule-base view by delegating to one action controller, which is built from the
 * adapter given at construction. control passes that controller only the action adapter of the
 * adapter it receives. release is forwarded unchanged, so it should follow control.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.controller;

import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.RuleBaseAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.action.controller.DefaultRuleBaseActionController;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.action.controller.RuleBaseActionController;

public class DefaultRuleBaseController implements RuleBaseController {

	private final RuleBaseActionController ruleBaseActionController;

	public DefaultRuleBaseController(RuleBaseAdapter ruleBaseAdapter) {
		ruleBaseActionController = new DefaultRuleBaseActionController(ruleBaseAdapter);
	}

	@Override
	public void control(RuleBaseAdapter ruleBaseAdapter) {
		ruleBaseActionController.control(ruleBaseAdapter.getRuleBaseActionAdapter());
	}

	@Override
	public void release() {
		ruleBaseActionController.release();
	}

}
