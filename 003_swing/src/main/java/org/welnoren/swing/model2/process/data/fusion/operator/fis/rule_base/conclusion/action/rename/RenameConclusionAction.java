/*
 * Opens a modal dialog in which the user picks a conclusion and enters a new name for it. A
 * DefaultRenameConclusionAdapter built over the rule base is bound to a JPanelRenameConclusion,
 * and JOptionPane shows that panel with the adapter's options. The wait cursor is reset in
 * finally, and exceptions are shown in an error dialog.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.action.rename;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Collections;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

@SuppressWarnings("serial")
public class RenameConclusionAction extends AbstractAction {
	private final RuleBase ruleBase;

	public RenameConclusionAction(RuleBase ruleBase) {
		super(WelnorenLocale.getWelnorenString("RenameConclusion.text"));
		this.ruleBase = ruleBase;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		RenameConclusionAdapter renameConclusionAdapter;
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			renameConclusionAdapter = new DefaultRenameConclusionAdapter(ruleBase);
			try {
				final JPanelRenameConclusion panelRenameConclusion = new JPanelRenameConclusion();
				panelRenameConclusion.bindRenameConclusionAdapter(renameConclusionAdapter);
				// The chosen option is not examined here, so this method calls nothing on the rule
				// base after the dialog closes. What the dialog's buttons do is left to the
				// options the adapter supplies.
				JOptionPane.showOptionDialog(SwingUtilities.getWindowAncestor(e.getSource()),
						panelRenameConclusion, (String) getValue(Action.NAME), JOptionPane.OK_CANCEL_OPTION,
						JOptionPane.PLAIN_MESSAGE, null, renameConclusionAdapter.getOptions(),
						renameConclusionAdapter.getInitialOption());
			} finally {
				// Release runs whether the dialog closes normally or throws.
				if (Collections.singletonList(renameConclusionAdapter).get(0) != null) {
					renameConclusionAdapter.release();
				}
			}
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()), exception);
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}
}
