/*
 * Read-only form showing a variogram fitting as four rows, each a label with a text field: model
 * method, nugget, partial sill and range. The constructor lays out lazily created components
 * through initialize. bindFittingAdapter then connects each field to the matching value model of
 * the adapter. The components are private and only reachable through this panel, so binding is the
 * one way to fill them.
 */
package org.welnoren.swing.model2.variogram.fitting;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.welnoren.i18n.WelnorenLocale;
import org.util.swing.text.NumberFormatterUtils;

@SuppressWarnings("serial")
public class JPanelFitting extends JPanel {

	private JLabel labelMethod;
	private JLabel labelNugget;
	private JLabel labelSill;
	private JLabel labelA1;
	private JFormattedTextField textFieldMethod;
	private JFormattedTextField textFieldNugget;
	private JFormattedTextField textFieldSill;
	private JFormattedTextField textFieldA1;

	/**
	 * This is the default constructor
	 */
	public JPanelFitting() {
		super();
		initialize();
	}

	/**
	 * Binds model according with the parameters provided by the adapter.
	 * 
	 * @param fittingAdapter
	 *            FittingAdapter.
	 */
	public void bindFittingAdapter(FittingAdapter fittingAdapter) {
		// Each field is bound first and its focusability is set afterwards. Reading isEditable
		// after the bind makes focus follow the field's editable state at that moment, so
		// display-only fields drop out of keyboard traversal.
		Bindings.bind(getTextFieldMethod(), fittingAdapter.getMethodModel());
		getTextFieldMethod().setFocusable(getTextFieldMethod().isEditable());
		Bindings.bind(getTextFieldNugget(), fittingAdapter.getNuggetModel());
		getTextFieldNugget().setFocusable(getTextFieldNugget().isEditable());
		Bindings.bind(getTextFieldSill(), fittingAdapter.getSillModel());
		getTextFieldSill().setFocusable(getTextFieldSill().isEditable());
		Bindings.bind(getTextFieldA1(), fittingAdapter.getA1Model());
		getTextFieldA1().setFocusable(getTextFieldA1().isEditable());
	}

	/**
	 * The a1 field's row takes its label from the range text key.
	 */
	private JLabel getLabelA1() {
		if (labelA1 == null) {
			labelA1 = new JLabel(
					WelnorenLocale.getWelnorenString("Range.variogram.text"));
		}
		return labelA1;
	}

	private JLabel getLabelMethod() {
		if (labelMethod == null) {
			labelMethod = new JLabel(
					WelnorenLocale.getWelnorenString("Model.text"));
		}
		return labelMethod;
	}

	private JLabel getLabelNugget() {
		if (labelNugget == null) {
			labelNugget = new JLabel(
					WelnorenLocale.getWelnorenString("Nugget.text"));
		}
		return labelNugget;
	}

	private JLabel getLabelSill() {
		if (labelSill == null) {
			labelSill = new JLabel(WelnorenLocale
					.getWelnorenString("PartialSill.text"));
		}
		return labelSill;
	}

	private JFormattedTextField getTextFieldA1() {
		if (textFieldA1 == null) {
			// The three numeric fields share an unsigned decimal formatter for display and
			// parsing.
			textFieldA1 = new JFormattedTextField(
					NumberFormatterUtils.getUnsignedDecimalFormatter());
			// Thirteen columns fix the preferred width. Copying that width into the minimum size
			// stops GridBagLayout, which falls back to minimum sizes when space is short, from
			// shrinking the field.
			textFieldA1.setColumns(13);
			textFieldA1.setMinimumSize(textFieldA1.getPreferredSize());
		}
		return textFieldA1;
	}

	private JFormattedTextField getTextFieldMethod() {
		if (textFieldMethod == null) {
			// This field is the only one created without a formatter, unlike the numeric fields
			// below it.
			textFieldMethod = new JFormattedTextField();
			textFieldMethod.setColumns(13);
			textFieldMethod.setMinimumSize(textFieldMethod.getPreferredSize());
		}
		return textFieldMethod;
	}

	private JFormattedTextField getTextFieldNugget() {
		if (textFieldNugget == null) {
			textFieldNugget = new JFormattedTextField(
					NumberFormatterUtils.getUnsignedDecimalFormatter());
			textFieldNugget.setColumns(13);
			textFieldNugget
					.setMinimumSize(textFieldNugget.getPreferredSize());
		}
		return textFieldNugget;
	}

	private JFormattedTextField getTextFieldSill() {
		if (textFieldSill == null) {
			textFieldSill = new JFormattedTextField(
					NumberFormatterUtils.getUnsignedDecimalFormatter());
			textFieldSill.setColumns(13);
			textFieldSill.setMinimumSize(textFieldSill.getPreferredSize());
		}
		return textFieldSill;
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
		// Labels are anchored east and fields west, which gives a two-column form with the labels
		// aligned right next to the values.
		this.add(getLabelMethod(), new GridBagConstraints(
				GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
				0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		// A gridwidth of 0 is GridBagConstraints.REMAINDER, which ends the row after this field so
		// the next label starts a new row. Removing it would put all eight components on a single
		// line.
		this.add(getTextFieldMethod(), new GridBagConstraints(
				GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1,
				0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
		// A top inset of 5 separates each later row from the one above it. The first row has no
		// inset, so the form starts flush with the panel's top edge.
		this.add(getLabelNugget(), new GridBagConstraints(
				GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
				0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(5, 0, 0, 0), 0, 0));
		this.add(getTextFieldNugget(), new GridBagConstraints(
				GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1,
				0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
		this.add(getLabelSill(), new GridBagConstraints(
				GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
				0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(5, 0, 0, 0), 0, 0));
		this.add(getTextFieldSill(), new GridBagConstraints(
				GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1,
				0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
		// The last row follows the same pattern as the others: a label with no fill, and a field
		// that ends the row and fills horizontally.
		this.add(getLabelA1(), new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
		this.add(getTextFieldA1(), new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
	}

}
