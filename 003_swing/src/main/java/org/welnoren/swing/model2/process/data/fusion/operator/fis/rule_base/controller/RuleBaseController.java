/*
 * Contract with two steps: control receives a rule-base adapter to act on, and release ends that
 * control.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.controller;

import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.RuleBaseAdapter;

public interface RuleBaseController {

	void control(RuleBaseAdapter ruleBaseAdapter);

	void release();

}
