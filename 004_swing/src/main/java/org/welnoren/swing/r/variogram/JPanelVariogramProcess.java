/*
 * Lays out the variogram computer panel, a fitting panel with the method combo box, three numeric
 * fields and a default fitting button, and a chart. The bind method connects each part to the
 * matching sub-adapter of a VariogramProcessAdapter. The fitting fields are created with the panel
 * and sized when the fitting panel is built. As the last step, bind hands this panel to the
 * process computer model as its source.
 */
package org.welnoren.swing.r.variogram;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.list.SelectionInList;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import org.util.swing.JFormattedTextFieldDouble;
import org.welnoren.model.process.variogram.VariogramProcess;
import org.welnoren.swing.r.variogram.fitting.FittingAdapter;
import org.welnoren.swing.r.variogram.fitting.JPanelFitting;

/**
 * The variogram dialog: the variogram options, the fitting the user adjusts and the chart, in row 1
 * (row 0 is left for the attribute).
 */
@SuppressWarnings("serial")
public class JPanelVariogramProcess extends JPanel {

	/**
	 * The choices offered in the method combo box, written as they stand into the fitting
	 * adapter's method property.
	 */
	private static final String[] METHODS = { "Sph", "Exp", "Gau" };

	private JPanelVariogramComputer panelVariogramComputer;
	private JPanel panelFitting;
	private JComboBox<String> comboBoxMethod;
	/**
	 * Always three fields, in the order of the properties nugget, sill and range bound in bind and
	 * of labels 1 to 3 in getPanelFitting; changing one list means changing the others.
	 */
	private final JFormattedTextFieldDouble[] fittingFields = { new JFormattedTextFieldDouble(),
			new JFormattedTextFieldDouble(), new JFormattedTextFieldDouble() };
	private JButton buttonDefaultFitting;
	private JPanelChart panelChart;

	public JPanelVariogramProcess() {
		initialize();
	}

	public void bind(VariogramProcessAdapter<? extends VariogramProcess> variogramProcessAdapter) {
		getPanelVariogramComputer().bind(variogramProcessAdapter.getVariogramAdapter(),
				variogramProcessAdapter.getVariogramComputerAdapter());
		FittingAdapter fittingAdapter = variogramProcessAdapter.getFittingAdapter();
		// SelectionInList over METHODS keeps the combo box selection and the method model in step.
		Bindings.bind(getComboBoxMethod(), new SelectionInList<String>(METHODS, fittingAdapter.getModel("method")));
		String[] properties = { "nugget", "sill", "range" };
		for (int i = 0; i < properties.length; i++) {
			Bindings.bind(fittingFields[i], fittingAdapter.getModel(properties[i]));
		}
		getButtonDefaultFitting().setAction(variogramProcessAdapter.getDefaultFittingComputerModel());
		getPanelChart().bind(variogramProcessAdapter.getVariogramComputerAdapter(),
				variogramProcessAdapter.getFittingResultAdapter());
		// Runs after every binding, handing this panel to the process computer model as its
		// source.
		variogramProcessAdapter.getVariogramProcessComputerModel().setSource(this);
	}

	private JPanelVariogramComputer getPanelVariogramComputer() {
		if (panelVariogramComputer == null) {
			panelVariogramComputer = new JPanelVariogramComputer();
		}
		return panelVariogramComputer;
	}

	private JComboBox<String> getComboBoxMethod() {
		if (comboBoxMethod == null) {
			comboBoxMethod = new JComboBox<String>();
		}
		return comboBoxMethod;
	}

	private JButton getButtonDefaultFitting() {
		if (buttonDefaultFitting == null) {
			buttonDefaultFitting = new JButton();
		}
		return buttonDefaultFitting;
	}

	/**
	 * Rows 0 to 3 hold the method and the three fields, each given 8 columns here; row 4 holds the
	 * default button across both columns.
	 */
	private JPanel getPanelFitting() {
		if (panelFitting == null) {
			panelFitting = new JPanel(new GridBagLayout());
			String[] labels = { "Model.text", "Nugget.text", "PartialSill.text", "Range.variogram.text" };
			JPanelFitting.addRow(panelFitting, 0, labels[0], getComboBoxMethod());
			for (int i = 0; i < fittingFields.length; i++) {
				fittingFields[i].setColumns(8);
				JPanelFitting.addRow(panelFitting, i + 1, labels[i + 1], fittingFields[i]);
			}
			panelFitting.add(getButtonDefaultFitting(), new GridBagConstraints(0, 4, 2, 1, 0, 0,
					GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
		}
		return panelFitting;
	}

	private JPanelChart getPanelChart() {
		if (panelChart == null) {
			panelChart = new JPanelChart();
		}
		return panelChart;
	}

	private void initialize() {
		setLayout(new GridBagLayout());
		JPanel panelOptions = new JPanel(new GridBagLayout());
		panelOptions.add(getPanelVariogramComputer(), new GridBagConstraints(0, 0, 1, 1, 1, 0,
				GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		panelOptions.add(getPanelFitting(), new GridBagConstraints(0, 1, 1, 1, 1, 1, GridBagConstraints.NORTH,
				GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
		// The options panel sits in column 0 of row 1 with no horizontal weight; the chart spans
		// rows 0 and 1 in column 1 and takes the spare width.
		add(panelOptions, new GridBagConstraints(0, 1, 1, 1, 0, 1, GridBagConstraints.NORTH,
				GridBagConstraints.BOTH, new Insets(5, 0, 0, 0), 0, 0));
		add(getPanelChart(), new GridBagConstraints(1, 0, 1, 2, 1, 1, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 10, 0, 0), 0, 0));
	}
}
