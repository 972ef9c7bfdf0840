/*
 * Removes the selected rule from the rule base. The rule index is read from a shared selection
 * value model at the moment the action fires, with a wait cursor shown and an error dialog on
 * failure.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.action.remove;

import com.jgoodies.binding.value.ValueModel;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.util.jgoodies.binding.value.ValueModelUtils;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class RemoveRuleAction extends AbstractAction {

	private final RuleBase ruleBase;
	private final ValueModel ruleSelectionIndexModel;

	public RemoveRuleAction(RuleBase ruleBase, ValueModel ruleSelectionIndexModel) {
		super(WelnorenLocale.getWelnorenString("RemoveRule.text"));
		this.ruleBase = ruleBase;
		this.ruleSelectionIndexModel = ruleSelectionIndexModel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			// The index is read when the action runs rather than stored, so it follows the current
			// selection. Whatever the read or the removal throws is caught below and shown to the
			// user.
			ruleBase.removeRule(ValueModelUtils.getModelValue(ruleSelectionIndexModel, Integer.class));
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()),
					exception);
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}
}
