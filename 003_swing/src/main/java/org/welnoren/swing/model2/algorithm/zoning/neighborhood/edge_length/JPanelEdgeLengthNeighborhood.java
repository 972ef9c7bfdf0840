/*
 * A row holding a localized label, a formatted number field and a unit label for the minimum edge
 * length. Nothing is bound at construction. bindEdgeLengthNeighborhoodAdapter ties the field to
 * the adapter's length model and shows the adapter's unit. It also hooks up a document listener
 * that combines the field, that model and the adapter's own listener.
 */
package org.welnoren.swing.model2.algorithm.zoning.neighborhood.edge_length;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentListener;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.swing.measure.JLabelUnit;
import org.util.swing.text.JFormattedTextFieldDocumentChangedListener;
import org.util.swing.text.JFormattedTextFieldUtils;
import org.util.swing.text.NumberFormatterUtils;

public class JPanelEdgeLengthNeighborhood extends JPanel {

	private JLabel labelMinimumEdgeLength;
	private JFormattedTextField textFieldEdgeLength;
	private JLabelUnit labelUnit;

	public JPanelEdgeLengthNeighborhood() {
		initialize();
	}

	public void bindEdgeLengthNeighborhoodAdapter(
			EdgeLengthNeighborhoodAdapter edgeLengthNeighborhoodAdapter) {
		Bindings.bind(getTextFieldEdgeLength(),
				edgeLengthNeighborhoodAdapter.getEdgeLengthModel());
		// Both calls to getEdgeLengthModel return the same model, so the binding and this listener
		// work on one value. Each bind call adds one more listener to the field.
		DocumentListener edgeLengthDocumentListener = new JFormattedTextFieldDocumentChangedListener(
				getTextFieldEdgeLength(),
				edgeLengthNeighborhoodAdapter.getEdgeLengthModel(),
				edgeLengthNeighborhoodAdapter.getEdgeLengthDocumentListener());
		JFormattedTextFieldUtils.addFormattedTextFieldDocumentListener(
				getTextFieldEdgeLength(), edgeLengthDocumentListener);

		getLabelUnit().setUnit(edgeLengthNeighborhoodAdapter.getLengthUnit());
	}

	private JLabel getLabelMinimumEdgeLength() {
		if (labelMinimumEdgeLength == null) {
			labelMinimumEdgeLength = new JLabel(
					WelnorenLocale.getWelnorenString("MinimumEdgeLength.text"));
		}
		return labelMinimumEdgeLength;
	}

	private JLabelUnit getLabelUnit() {
		if (labelUnit == null) {
			labelUnit = new JLabelUnit();
		}
		return labelUnit;
	}

	private JFormattedTextField getTextFieldEdgeLength() {
		if (textFieldEdgeLength == null) {
			// The formatter from NumberFormatterUtils.getUnsignedDecimalFormatter decides which
			// typed text the field accepts as a value.
			textFieldEdgeLength = new JFormattedTextField(
					NumberFormatterUtils.getUnsignedDecimalFormatter());
		}
		return textFieldEdgeLength;
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		// Only the field's column gets a weight, so extra width goes to that column and the
		// HORIZONTAL fill stretches the field across it. The label is anchored EAST against the
		// field, and the two later cells each get a 5-pixel left gap.
		gridBagLayout.columnWeights = new double[] { 0.0, 1.0 };
		this.setLayout(gridBagLayout);
		this.add(getLabelMinimumEdgeLength(), new GridBagConstraints(0, 0, 1,
				1, 0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		this.add(getTextFieldEdgeLength(), new GridBagConstraints(1, 0, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
		this.add(getLabelUnit(), new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						5, 0, 0), 0, 0));
	}

}
