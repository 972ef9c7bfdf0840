/*
 * Asks the user to pick one conclusion of the rule base from a combo box in a modal dialog, and
 * removes that conclusion when OK is chosen. The wait cursor is reset in finally, and any
 * exception is shown in an error dialog.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.action.remove;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;
import org.util.swing.object.NamedListCellRenderer;

@SuppressWarnings("serial")
public class RemoveConclusionAction extends AbstractAction {
	private final RuleBase ruleBase;

	public RemoveConclusionAction(RuleBase ruleBase) {
		super(WelnorenLocale.getWelnorenString("RemoveConclusion.text"));
		this.ruleBase = ruleBase;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			// The box holds its own Vector copy of the conclusions, taken when the action runs. A
			// non-empty list starts with its first conclusion selected, so OK without touching the
			// box removes that one.
			final JComboBox<Conclusion> comboBoxConclusion = new JComboBox<Conclusion>(
					new Vector<Conclusion>(ruleBase.getConclusions()));
			comboBoxConclusion.setRenderer(new NamedListCellRenderer());
			// Passing no custom options makes JOptionPane show its standard OK and Cancel buttons.
			// The dialog title is this action's own name.
			if (JOptionPane.showOptionDialog(SwingUtilities.getWindowAncestor(e.getSource()),
					comboBoxConclusion, (String) getValue(Action.NAME), JOptionPane.OK_CANCEL_OPTION,
					JOptionPane.PLAIN_MESSAGE, null, null, null) == JOptionPane.OK_OPTION) {
				ruleBase.removeConclusion((Conclusion) comboBoxConclusion.getSelectedItem());
			}
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()), exception);
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}
}
