/*
 * Drives the enabled state of the remove and rename conclusion actions from one value model given
 * at construction.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.action.controller;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.action.ConclusionActionAdapter;
import org.util.jgoodies.binding.beans.PropertySender;

public class DefaultConclusionActionController implements ConclusionActionController {
	private final ValueModel isNotEmptyConclusionsModel;

	@Override
	public void control(ConclusionActionAdapter conclusionActionAdapter) {
		// Both actions are linked to the same model, so they are enabled or disabled together. The
		// model's value is what lands in each action's "enabled" property, so it must be a
		// boolean.
		PropertySender.connectAndUpdate(isNotEmptyConclusionsModel, conclusionActionAdapter.getRemoveConclusionAction(),
				"enabled");
		PropertySender.connectAndUpdate(isNotEmptyConclusionsModel, conclusionActionAdapter.getRenameConclusionAction(),
				"enabled");
	}

	@Override
	public void release() {
	}

	public DefaultConclusionActionController(ValueModel isNotEmptyConclusionsModel) {
		this.isNotEmptyConclusionsModel = isNotEmptyConclusionsModel;
	}
}
