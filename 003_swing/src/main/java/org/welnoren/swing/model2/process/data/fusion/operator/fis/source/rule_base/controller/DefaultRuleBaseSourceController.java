/*
 * Shows or hides a rule-base source panel depending on the shared source model. control passes the
 * panel's "visible" property and sourceModel, checked by IsAssignableFromConverter against
 * RuleBaseSource, to PropertySender.connectAndUpdate. release does nothing.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.source.rule_base.controller;

import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.rule_base.RuleBaseSource;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.source.rule_base.JPanelRuleBaseSource;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.converter.IsAssignableFromConverter;

public class DefaultRuleBaseSourceController implements
		RuleBaseSourceController {

	/**
	 * Shared model whose current value decides, through the RuleBaseSource check, whether the
	 * panel is shown.
	 */
	private final ValueModel sourceModel;

	@Override
	public void control(JPanelRuleBaseSource panelRuleBaseSource) {
		PropertySender.connectAndUpdate(
				IsAssignableFromConverter.isAssignableFromConverter(sourceModel, RuleBaseSource.class),
				panelRuleBaseSource, "visible");
	}

	@Override
	public void release() {
	}

	public DefaultRuleBaseSourceController(ValueModel sourceModel) {
		super();
		this.sourceModel = sourceModel;
	}

}
