/*
 * Lets the user build a new crisp conclusion in a modal dialog and adds it to the rule base only
 * when the dialog is confirmed. A fresh CrispConclusionModel is wrapped, together with the rule
 * base, in a DefaultCrispConclusionAdapter. That adapter is bound to a JPanelCrispConclusion, and
 * JOptionPane shows the panel with the adapter's own option buttons.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.action.add;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Collections;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.crisp.CrispConclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.crisp.CrispConclusionModel;
import org.welnoren.swing.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.crisp.CrispConclusionAdapter;
import org.welnoren.swing.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.crisp.DefaultCrispConclusionAdapter;
import org.welnoren.swing.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.crisp.JPanelCrispConclusion;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

@SuppressWarnings("serial")
public class AddCrispConclusionAction extends AbstractAction {
	/**
	 * Rule base that receives the new conclusion; it is also handed to the adapter when the action
	 * runs.
	 */
	private final RuleBase ruleBase;

	public AddCrispConclusionAction(RuleBase ruleBase) {
		super(WelnorenLocale.getWelnorenString("Crisp.text"));
		this.ruleBase = ruleBase;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		CrispConclusionAdapter crispConclusionAdapter;
		try {
			// The wait cursor set here is reset in the outer finally. Any exception from building,
			// showing or adding is shown in an error dialog instead of escaping the event handler.
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			final CrispConclusion crispConclusion = new CrispConclusionModel();
			crispConclusionAdapter = new DefaultCrispConclusionAdapter(ruleBase, crispConclusion);
			try {
				final JPanelCrispConclusion panelCrispConclusion = new JPanelCrispConclusion();
				panelCrispConclusion.bindCrispConclusionAdapter(crispConclusionAdapter);
				// When the adapter supplies options, showOptionDialog returns the index of the
				// chosen one, so matching OK_OPTION (0) means the first entry of getOptions() was
				// picked. Closing the window gives CLOSED_OPTION (-1), and then nothing is added.
				if (JOptionPane.showOptionDialog(SwingUtilities.getWindowAncestor(e.getSource()),
						panelCrispConclusion, WelnorenLocale.getWelnorenString("CrispConclusion.text"),
						JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, null,
						crispConclusionAdapter.getOptions(),
						crispConclusionAdapter.getInitialOption()) == JOptionPane.OK_OPTION) {
					ruleBase.addConclusion((Conclusion) crispConclusion);
				}
			} finally {
				// Release runs even when the dialog or addConclusion throws, so the adapter is
				// released before the exception reaches the outer catch.
				if (Collections.singletonList(crispConclusionAdapter).get(0) != null) {
					crispConclusionAdapter.release();
				}
			}
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()), exception);
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}
}
