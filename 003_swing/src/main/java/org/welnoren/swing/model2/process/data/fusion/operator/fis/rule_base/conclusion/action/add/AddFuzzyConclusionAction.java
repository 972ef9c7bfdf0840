/*
 * Lets the user build a new fuzzy conclusion in a modal dialog and adds it to the rule base only
 * when the dialog is confirmed. A fresh FuzzyConclusionModel and the rule base go into a
 * DefaultFuzzyConclusionAdapter, which is bound to a JPanelFuzzyConclusion. JOptionPane then shows
 * that panel with the adapter's options.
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
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.fuzzy.FuzzyConclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.fuzzy.FuzzyConclusionModel;
import org.welnoren.swing.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.fuzzy.DefaultFuzzyConclusionAdapter;
import org.welnoren.swing.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.fuzzy.FuzzyConclusionAdapter;
import org.welnoren.swing.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.fuzzy.JPanelFuzzyConclusion;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

@SuppressWarnings("serial")
public class AddFuzzyConclusionAction extends AbstractAction {
	/**
	 * Rule base that receives the new conclusion and that the adapter is built on.
	 */
	private final RuleBase ruleBase;

	public AddFuzzyConclusionAction(RuleBase ruleBase) {
		super(WelnorenLocale.getWelnorenString("Fuzzy.text"));
		this.ruleBase = ruleBase;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		FuzzyConclusionAdapter fuzzyConclusionAdapter;
		try {
			// The cursor is switched back in the outer finally on every path, and any failure ends
			// in an error dialog owned by the source's window.
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			final FuzzyConclusion fuzzyConclusion = new FuzzyConclusionModel();
			fuzzyConclusionAdapter = new DefaultFuzzyConclusionAdapter(ruleBase, fuzzyConclusion);
			try {
				final JPanelFuzzyConclusion panelFuzzyConclusion = new JPanelFuzzyConclusion();
				panelFuzzyConclusion.bindFuzzyConclusionAdapter(fuzzyConclusionAdapter);
				// With custom options the result is the index of the chosen option, so equality
				// with OK_OPTION (0) holds only for the first option from getOptions(). Any other
				// choice, or closing the window (-1), drops the new conclusion.
				if (JOptionPane.showOptionDialog(SwingUtilities.getWindowAncestor(e.getSource()),
						panelFuzzyConclusion, WelnorenLocale.getWelnorenString("FuzzyConclusion.text"),
						JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, null,
						fuzzyConclusionAdapter.getOptions(),
						fuzzyConclusionAdapter.getInitialOption()) == JOptionPane.OK_OPTION) {
					ruleBase.addConclusion((Conclusion) fuzzyConclusion);
				}
			} finally {
				// This finally releases the adapter whether the dialog is confirmed, cancelled or
				// fails, before any exception is reported.
				if (Collections.singletonList(fuzzyConclusionAdapter).get(0) != null) {
					fuzzyConclusionAdapter.release();
				}
			}
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()), exception);
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}
}
