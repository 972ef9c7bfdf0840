/*
 * Swing action that opens an input dialog prefilled with the distance's centres, joined by "; ".
 * It parses the reply back into a list of doubles and stores that list with setCenters. Cancelling
 * leaves the centres unchanged. A parse failure, or any exception thrown by setCenters, is shown
 * in an exception dialog and nothing is stored.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.distance.attribute.fuzzy;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.fuzzy.FuzzyAttributeDistance;
import org.util.swing.SwingUtilities;
import org.util.swing.dialog.JOptionPaneException;

/**
 * Edits the centres of the fuzzy partition of a fuzzy attribute distance, as increasing numbers
 * separated by semicolons. Built with null (to size a cell), it is disabled.
 */
public class FuzzyAttributeDistanceParametersAction extends AbstractAction {

	private final FuzzyAttributeDistance fuzzyAttributeDistance;

	public FuzzyAttributeDistanceParametersAction(FuzzyAttributeDistance fuzzyAttributeDistance) {
		super(WelnorenLocale.getWelnorenString("Parameters.text"));
		this.fuzzyAttributeDistance = fuzzyAttributeDistance;
		// With a null distance the action is disabled, so a button built on it cannot be clicked.
		setEnabled(fuzzyAttributeDistance != null);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String centers = (String) JOptionPane.showInputDialog(SwingUtilities.getWindowAncestor(e.getSource()),
				WelnorenLocale.getWelnorenString("FuzzyCenters.text"), (String) getValue(NAME),
				JOptionPane.PLAIN_MESSAGE, null, null, Joiner.on("; ").join(fuzzyAttributeDistance.getCenters()));
		// showInputDialog returns null when the dialog is cancelled or closed.
		if (centers == null) {
			return;
		}
		try {
			List<Double> values = new ArrayList<>();
			// Empty pieces are dropped: "1; 2;" and " 1 ;; 2" both give [1.0, 2.0], and an empty
			// reply gives an empty list. A piece such as "a" makes Double.valueOf throw before
			// setCenters is reached.
			for (String center : Splitter.on(';').trimResults().omitEmptyStrings().split(centers)) {
				values.add(Double.valueOf(center));
			}
			fuzzyAttributeDistance.setCenters(values);
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()), exception);
		}
	}
}
