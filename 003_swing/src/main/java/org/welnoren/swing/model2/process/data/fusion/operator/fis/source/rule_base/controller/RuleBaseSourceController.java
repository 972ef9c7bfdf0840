/*
 * Contract for controllers of a JPanelRuleBaseSource: control attaches behaviour to the panel, and
 * release is the hook for ending it.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.source.rule_base.controller;

import org.welnoren.swing.model2.process.data.fusion.operator.fis.source.rule_base.JPanelRuleBaseSource;

public interface RuleBaseSourceController {
	
	public void control(JPanelRuleBaseSource panelRuleBaseSource);
	
	public void release();

}
