/*
 * Menu action that appends a new rule sized to the rule base's current premisse and conclusion
 * counts, showing a wait cursor meanwhile and an exception dialog on failure.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.action.add;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.fispro.fis.rule.RuleModel;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class AddRuleAction extends AbstractAction {

	private final RuleBase ruleBase;

	public AddRuleAction(RuleBase ruleBase) {
		super(WelnorenLocale.getWelnorenString("NewRule.text"));
		this.ruleBase = ruleBase;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			// Sizing the rule from the rule base keeps its values aligned with the table's
			// premisse and conclusion columns.
			ruleBase.addRule(new RuleModel(ruleBase.getPremisseSize(),
					ruleBase.getConclusionSize()));
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(
					SwingUtilities.getWindowAncestor(e.getSource()),
					exception);
			return;
		} finally {
			// The finally block restores the default cursor even after the dialog and the early
			// return.
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}
}
