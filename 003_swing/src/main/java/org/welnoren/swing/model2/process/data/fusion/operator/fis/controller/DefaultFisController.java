/*
 * Connects a FIS panel and its rule-base action to one shared source value model. The constructor
 * builds a file-source controller and a rule-base-source controller over that same model.
 * control(JPanelFis) hands each of them its sub-panel and ties the rule-base button's "visible"
 * property to whether the source is a RuleBaseSource. control(FisAdapter) feeds the rule-base
 * action's "name" from the source. release() tears down both sub-controllers and any converters
 * that were created.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.controller;

import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.rule_base.RuleBaseSource;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.FisAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.JPanelFis;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.source.file.controller.DefaultFileSourceController;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.source.file.controller.FileSourceController;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.source.rule_base.controller.DefaultRuleBaseSourceController;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.source.rule_base.controller.RuleBaseSourceController;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.converter.IsAssignableFromConverter;

public class DefaultFisController implements FisController {

	/**
	 * Shared by both sub-controllers and both converters, so a new source value reaches all of
	 * them.
	 */
	private final ValueModel sourceModel;
	private final FileSourceController fileSourceController;
	private final RuleBaseSourceController ruleBaseSourceController;
	/**
	 * Both converters stay null until the matching control method runs, which is why release()
	 * goes through the null-checking releaseConverter.
	 */
	private AbstractConverter sourceNameConverter;
	private AbstractConverter sourceTypeModel;

	public DefaultFisController(ValueModel sourceModel) {
		this.sourceModel = sourceModel;
		this.fileSourceController = new DefaultFileSourceController(sourceModel);
		this.ruleBaseSourceController = new DefaultRuleBaseSourceController(sourceModel);
	}

	@Override
	public void control(FisAdapter fisAdapter) {
		// Kept in a field so release() can detach it from sourceModel later; it is passed to
		// PropertySender.connectAndUpdate with the action's "name" property.
		sourceNameConverter = new RuleBaseActionNameConverter(sourceModel);
		PropertySender.connectAndUpdate(sourceNameConverter, fisAdapter.getRuleBaseAction(), "name");
	}

	@Override
	public void control(JPanelFis jpanelFis) {
		// The sub-controllers get their panels before the button binding is made.
		fileSourceController.control(jpanelFis.getPanelFileSource());
		ruleBaseSourceController.control(jpanelFis.getPanelRuleBaseSource());
		// Builds a value model over sourceModel for the RuleBaseSource type; connectAndUpdate then
		// sets the button's "visible" property from it.
		sourceTypeModel = IsAssignableFromConverter
				.isAssignableFromConverter(sourceModel, RuleBaseSource.class);
		PropertySender.connectAndUpdate(sourceTypeModel, jpanelFis.getButtonRuleBase(), "visible");
	}

	@Override
	public void release() {
		fileSourceController.release();
		ruleBaseSourceController.release();
		releaseConverter(sourceNameConverter);
		releaseConverter(sourceTypeModel);
	}

	/**
	 * Lets release() run safely even if one or both control methods were never called.
	 */
	private static void releaseConverter(AbstractConverter converter) {
		if (converter != null) {
			converter.release();
		}
	}
}
