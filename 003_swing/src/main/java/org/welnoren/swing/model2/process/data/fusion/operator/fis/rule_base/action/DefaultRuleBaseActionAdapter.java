/*
 * Groups the file, rule and conclusion action adapters of one rule base, building each once in the
 * constructor and handing out the same instances through getters. The saveable action is not held
 * here but taken from the file adapter. release() frees the three adapters in the reverse of the
 * order they were built, conclusion first and file last.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.action;

import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResultModel;

import java.util.List;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.action.ConclusionActionAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.action.DefaultConclusionActionAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.io.DefaultFileActionAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.io.FileActionAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.action.DefaultRuleActionAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.action.RuleActionAdapter;
import org.util.swing.action.PerformableAction;

/**
 * 
 * Acciones aplicadas a una <code>RuleBase</code> determinada.
 * 
 */
public class DefaultRuleBaseActionAdapter implements RuleBaseActionAdapter {

	/**
	 * Built first and released last, so it outlives the other two adapters.
	 */
	private final FileActionAdapter fileActionAdapter;
	private final RuleActionAdapter ruleActionAdapter;
	private final ConclusionActionAdapter conclusionActionAdapter;

	/**
	 * Inicializa las acciones.
	 * 
	 * @param ruleSelectionIndexModel
	 *            modelo del índice de selección en la lista de la base de
	 *            reglas
	 * @param variables
	 *            lista de variables
	 * @param validationResultModel
	 *            adaptador de resultado de validación de la aplicación
	 * @param featureSource
	 *            origen de datos
	 */
	public DefaultRuleBaseActionAdapter(final FeatureSource featureSource,
			final RuleBase ruleBase, final ValueModel ruleSelectionIndexModel,
			final List<Variable> variables,
			final ValidationResultModel validationResultModel) {
		// Only the file adapter gets the feature source, the variable list and the validation
		// result model.
		fileActionAdapter = new DefaultFileActionAdapter(featureSource,
				ruleBase, variables, validationResultModel);
		// Only the rule adapter gets the selection index model of the rule list.
		ruleActionAdapter = new DefaultRuleActionAdapter(ruleBase,
				ruleSelectionIndexModel);
		// The rule base is the one input shared by all three adapters.
		conclusionActionAdapter = new DefaultConclusionActionAdapter(ruleBase);
	}

	@Override
	public PerformableAction getSaveableAction() {
		// Delegates to the file adapter, so the saveable action and the file actions are tied to
		// the same object.
		return fileActionAdapter.getSaveableAction();
	}

	@Override
	public void release() {
		// Reverse of construction order: conclusion, rule, then file.
		conclusionActionAdapter.release();
		ruleActionAdapter.release();
		fileActionAdapter.release();
	}

	@Override
	public FileActionAdapter getFileActionAdapter() {
		return fileActionAdapter;
	}

	@Override
	public RuleActionAdapter getRuleActionAdapter() {
		return ruleActionAdapter;
	}

	@Override
	public ConclusionActionAdapter getConclusionActionAdapter() {
		return conclusionActionAdapter;
	}

}
