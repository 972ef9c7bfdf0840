/*
 * Replaces the rule base's rules with a newly generated set when the action fires. The premises
 * are turned into granularities, and RuleUtils builds rules from those granularities and the
 * conclusion size. The result is copied into an immutable list before it is stored. Any failure is
 * shown in a dialog over the window that owns the event source.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.action.generate;

import com.google.common.collect.ImmutableList;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;

import org.fispro.fis.rule.Rule;
import org.fispro.fis.rule.RuleUtils;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.granular.GranularUtils;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class GenerateRulesAction extends AbstractAction {

	private final RuleBase ruleBase;

	public GenerateRulesAction(RuleBase ruleBase) {
		super(WelnorenLocale.getWelnorenString("GenerateRules.text"));
		this.ruleBase = ruleBase;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			// The wait cursor is reset in the finally block, so it is restored whether generation
			// succeeds or throws.
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			Iterable<Integer> granularities = GranularUtils.toGranularities(ruleBase.getPremisses());
			List<Rule> rules = ImmutableList.copyOf(RuleUtils.generateRules(granularities,
					ruleBase.getConclusionSize()));
			ruleBase.setRules(rules);
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()),
					exception);
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}
}
