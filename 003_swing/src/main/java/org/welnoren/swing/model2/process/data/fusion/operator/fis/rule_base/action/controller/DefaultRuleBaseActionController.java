/*
 * Builds a rule action controller and a conclusion action controller from two value models of a
 * RuleBaseAdapter: the selection index holder of the rule list and the non-empty-conclusion model.
 * control() takes the matching sub-adapters from a RuleBaseActionAdapter and passes each to its
 * controller, rules first, then conclusions. Because both controllers are made once in the
 * constructor, each instance stays bound to the models of the RuleBaseAdapter it was created with.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.action.controller;

import com.jgoodies.binding.value.ValueModel;

import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.RuleBaseAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.action.RuleBaseActionAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.action.ConclusionActionAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.action.controller.ConclusionActionController;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.action.controller.DefaultConclusionActionController;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.action.RuleActionAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.action.controller.DefaultActionRuleController;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.action.controller.RuleActionController;

/**
 * 
 * Controlador de acciones basadas en la base de reglas.
 * 
 */
public class DefaultRuleBaseActionController implements
		RuleBaseActionController {

	private final RuleActionController ruleActionController;
	private final ConclusionActionController conclusionActionController;

	/**
	 * Inicializar el controlador con un adaptador de base de reglas.
	 * 
	 * @param ruleBaseAdapter
	 *            adaptador de base de reglas
	 */
	public DefaultRuleBaseActionController(final RuleBaseAdapter ruleBaseAdapter) {
		// The index holder of the rule SelectionInList, so the rule controller reacts to the
		// current selection in that list.
		final ValueModel ruleListSelectionIndexModel = ruleBaseAdapter
				.getRuleSelectionInList().getSelectionIndexHolder();
		ruleActionController = new DefaultActionRuleController(
				ruleListSelectionIndexModel);
		// Value model that the conclusion controller is built on.
		final ValueModel isNotEmptyConclusionModel = ruleBaseAdapter
				.isNotEmptyConclusionModel();
		conclusionActionController = new DefaultConclusionActionController(
				isNotEmptyConclusionModel);
	}

	@Override
	public void control(final RuleBaseActionAdapter ruleBaseActionAdapter) {
		final RuleActionAdapter ruleActionAdapter = ruleBaseActionAdapter
				.getRuleActionAdapter();
		// Rules are controlled before conclusions, the reverse of the order used in release().
		ruleActionController.control(ruleActionAdapter);
		final ConclusionActionAdapter conclusionActionAdapter = ruleBaseActionAdapter
				.getConclusionActionAdapter();
		// Each controller only sees its own sub-adapter, never the whole RuleBaseActionAdapter.
		conclusionActionController.control(conclusionActionAdapter);
	}

	@Override
	public void release() {
		/*
		 * Liberar en orden inverso
		 */
		conclusionActionController.release();
		ruleActionController.release();
	}

}
