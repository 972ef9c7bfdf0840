/*
 * Swing panel with a grid field and unit label, a method combo box with a parameters button, and a
 * full-width compute button, in a three-column GridBagLayout. Private getters create each
 * component lazily, and initialize() places them all once from the constructor.
 * bindInterpolationAdapter() later connects those components to an adapter's value models and
 * actions. Until it is called, the fields and buttons hold no model values or actions.
 */
package org.welnoren.swing.model2.process.interpolation;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.process.interpolation.method.Method;
import org.welnoren.swing.measure.JLabelUnit;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.swing.object.NamedListCellRenderer;
import org.util.swing.text.NumberFormatterUtils;
import org.util.text.DoubleFormat;

public class JPanelInterpolation extends JPanel {

	private JLabel labelGrid;
	private JFormattedTextField fieldGrid;
	private JLabelUnit labelUnitGrid;
	private JLabel labelMethod;
	private JComboBox<Method> comboBoxMethod;
	private JButton buttonParameters;
	private JButton buttonCompute;
	
	public JPanelInterpolation() {
		super();
		initialize();
	}

	public void bindInterpolationAdapter(InterpolationAdapter interpolationAdapter) {
		// Edits in the formatted field are parsed by its formatter and committed to the grid value
		// model.
		Bindings.bind(getFieldGrid(), interpolationAdapter.getGridModel());
		// Binding to the SelectionInList both fills the combo box's items and ties its selected
		// entry to the adapter's method model.
		Bindings.bind(getComboBoxMethod(), interpolationAdapter.getMethodSelectionInList());
		// The parameters button takes its action from a model that follows the selected method,
		// unlike the compute button's action, which is set once below.
		PropertySender.connectAndUpdate(interpolationAdapter.getParametersActionModel(), getButtonParameters(),
				"action");
		getButtonCompute().setAction(interpolationAdapter.getComputeAction());
		// Unit label shows the adapter's unit beside the grid field.
		getLabelUnitGrid().setUnit(interpolationAdapter.getUnit());
	}

	private JButton getButtonCompute() {
		if (buttonCompute == null) {
			buttonCompute = new JButton();
		}
		return buttonCompute;
	}

	private JButton getButtonParameters() {
		if (buttonParameters == null) {
			buttonParameters = new JButton();
		}
		return buttonParameters;
	}

	private JComboBox<Method> getComboBoxMethod() {
		if (comboBoxMethod == null) {
			comboBoxMethod = new JComboBox<Method>();
			comboBoxMethod.setRenderer(new NamedListCellRenderer());
		}
		return comboBoxMethod;
	}

	private JFormattedTextField getFieldGrid() {
		if (fieldGrid == null) {
			DoubleFormat doubleFormat = new DoubleFormat();
			// Grid values are shown with at most three fraction digits by the formatter built on
			// this format.
			doubleFormat.setMaximumFractionDigits(3);
			fieldGrid = new JFormattedTextField(
					NumberFormatterUtils.getUnsignedDecimalFormatter(doubleFormat));
			fieldGrid.setColumns(13);
			// Thirteen columns fix the preferred width; copying it to the minimum stops
			// GridBagLayout from shrinking the field when the panel is narrower than preferred.
			fieldGrid.setMinimumSize(fieldGrid.getPreferredSize());
		}
		return fieldGrid;
	}

	private JLabel getLabelGrid() {
		if (labelGrid == null) {
			labelGrid = new JLabel(WelnorenLocale.getWelnorenString("Grid.text"));
		}
		return labelGrid;
	}

	private JLabel getLabelMethod() {
		if (labelMethod == null) {
			labelMethod = new JLabel(WelnorenLocale.getWelnorenString("Method.text"));
		}
		return labelMethod;
	}

	private JLabelUnit getLabelUnitGrid() {
		if (labelUnitGrid == null) {
			labelUnitGrid = new JLabelUnit();
		}
		return labelUnitGrid;
	}

	/**
	 * Row 0 holds grid label, field and unit; row 1 holds method label, combo box and parameters
	 * button; row 2 holds the compute button across all three columns. Labels align east, and
	 * 5-pixel insets separate columns and rows.
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
		this.add(getLabelGrid(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		this.add(getFieldGrid(), new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 0), 0, 0));
		this.add(getLabelUnitGrid(), new GridBagConstraints(2, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 5, 0, 0), 0, 0));
		this.add(getLabelMethod(), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(
						5, 0, 0, 0), 0, 0));
		this.add(getComboBoxMethod(), new GridBagConstraints(1, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 0, 0), 0, 0));
		// Weight 1.0 gives column 2 any extra width, so the parameters button stretches while the
		// labels and the field keep their preferred widths.
		this.add(getButtonParameters(), new GridBagConstraints(2, 1, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 0, 0), 0, 0));
		// Gridwidth 3 spans the compute button under all columns with horizontal fill.
		this.add(getButtonCompute(), new GridBagConstraints(0, 2, 3, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 0, 0), 0, 0));
	}

	/**
	 * GridBagLayout ignores invisible components, so hiding the button lets row 2 take no space.
	 */
	public void setButtonComputeVisible(boolean visible) {
		getButtonCompute().setVisible(visible);
	}

}
