/*
 * Lets the user edit the rule base of a rule base source in a modal option dialog, and on OK hands
 * the source back through the source model. actionPerformed first aligns the rule base's premisses
 * with the variable list, then builds an adapter over the rule base. It binds an editor panel and
 * a controller to that adapter and shows the dialog. The controller and adapter are released in
 * nested finally blocks, controller first, whatever the outcome. Any exception is shown in an
 * error dialog, and the cursor is reset in every case.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base;

import com.google.common.collect.ImmutableList;
import com.jgoodies.binding.value.ValueModel;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.fispro.fis.rule.Rule;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.premisse.Premisse;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.premisse.PremisseModel;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.rule_base.RuleBaseSource;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.controller.DefaultRuleBaseController;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.controller.RuleBaseController;

/**
 * Opens the rule base editor on the source's rule base, with one premisse per variable. On OK the
 * source is told its rule base changed, so its conclusion list follows, and the FIS takes its
 * system from it.
 */
@SuppressWarnings("serial")
public class RuleBaseAction extends AbstractAction {

	/** The granularity of a premisse that the user has not set yet. */
	private static final int DEFAULT_GRANULARITY = 2;

	private final FeatureSource featureSource;
	private final RuleBaseSource ruleBaseSource;
	/**
	 * Receives the rule base source after OK; this is how listeners of the model learn that the
	 * rule base was edited.
	 */
	private final ValueModel sourceModel;
	/**
	 * An immutable copy taken in the constructor, so later changes to the caller's list do not
	 * change which premisses are built or checked.
	 */
	private final List<Variable> variables;

	public RuleBaseAction(FeatureSource featureSource, RuleBaseSource ruleBaseSource, ValueModel sourceModel,
			List<Variable> variables) {
		super();
		this.featureSource = featureSource;
		this.ruleBaseSource = ruleBaseSource;
		this.sourceModel = sourceModel;
		this.variables = ImmutableList.copyOf(variables);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			// The outer finally resets this cursor, so it is restored even when building the
			// editor or showing the dialog throws.
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			RuleBase ruleBase = ruleBaseSource.getRuleBase();
			// Runs before the adapter is built, so the adapter and the tables see premisses that
			// already match the variables.
			initializePremisses(ruleBase);
			RuleBaseAdapter ruleBaseAdapter = new DefaultRuleBaseAdapter(featureSource, ruleBase, variables);
			try {
				JPanelRuleBase panelRuleBase = new JPanelRuleBase();
				panelRuleBase.bindRuleBaseAdapter(ruleBaseAdapter);
				RuleBaseController ruleBaseController = new DefaultRuleBaseController(ruleBaseAdapter);
				try {
					ruleBaseController.control(ruleBaseAdapter);
					// With custom options, showOptionDialog returns the index of the chosen
					// option, so only the adapter's first option (index 0 equals OK_OPTION)
					// commits. Closing the window returns CLOSED_OPTION (-1) and commits nothing.
					if (JOptionPane.showOptionDialog(SwingUtilities.getWindowAncestor(e.getSource()),
							panelRuleBase, (String) getValue(Action.NAME), JOptionPane.DEFAULT_OPTION,
							JOptionPane.PLAIN_MESSAGE, null, ruleBaseAdapter.getOptions(),
							ruleBaseAdapter.getInitialOption()) == JOptionPane.OK_OPTION) {
						// The rule base is stored back before the source model is set, so
						// listeners of the model find the edited rule base on the source.
						ruleBaseSource.setRuleBase(ruleBase);
						sourceModel.setValue(ruleBaseSource);
					}
				} finally {
					// Released before the adapter it controls, the reverse of the order in which
					// they were created.
					ruleBaseController.release();
				}
			} finally {
				ruleBaseAdapter.release();
			}
		} catch (Exception exception) {
			// Catches failures from every step, including reading the rule base and building the
			// adapter, which happen before the inner finally blocks exist.
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()), exception);
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}

	/**
	 * Premisses named after the variables, in their order; when they no longer match, the rules
	 * written for the old ones are dropped.
	 */
	private void initializePremisses(RuleBase ruleBase) {
		// The size is compared first, so getPremisse(i) is never asked past the end. Example: with
		// variables [a, b], premisses [a, b] match and are kept with their rules. Premisses [b, a]
		// fail at i = 0, and so does a list of length 3. In both failing cases two new premisses a
		// and b of granularity 2 replace them and the rules are emptied. Names are compared with
		// equals, so the comparison is case-sensitive.
		boolean match = ruleBase.getPremisseSize() == variables.size();
		for (int i = 0; match && i < variables.size(); i++) {
			match = variables.get(i).getName().equals(ruleBase.getPremisse(i).getName());
		}
		if (!match) {
			List<Premisse> premisses = new ArrayList<Premisse>();
			for (Variable variable : variables) {
				premisses.add(new PremisseModel(variable.getName(), DEFAULT_GRANULARITY));
			}
			ruleBase.setPremisses(premisses);
			ruleBase.setRules(ImmutableList.<Rule>of());
		}
	}
}
