/*
 * Builds a grid of labelled kriging controls in initialize and, in bind, connects each one to a
 * model or action of a KrigingAdapter. The lazy getters hand the same components to the layout and
 * to the binding, so the panel is laid out at construction and bind wires it afterwards. The
 * nested file panel below the grid receives the adapter's file variogram adapter.
 */
package org.welnoren.swing.r.interpolation;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.adapter.SpinnerAdapterFactory;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;

import org.util.swing.JFormattedTextFieldDouble;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.swing.r.interpolation.method.kriging.KrigingAdapter;

/**
 * Kriging parameters: the numbers of neighbours, the greatest distance and the variogram imported
 * from a file.
 */
@SuppressWarnings("serial")
public class JPanelKriging extends JPanel {

	private JSpinner spinnerNMin;
	private JSpinner spinnerNMax;
	private JFormattedTextFieldDouble fieldMaxDistance;
	private JButton buttonImport;
	private JPanelFileKrigingModel panelFileKrigingModel;

	public JPanelKriging() {
		initialize();
	}

	public void bind(KrigingAdapter krigingAdapter) {
		// Each spinner starts at the adapter's current value and is limited to the range from 1 to
		// getMaxNMax in steps of 1; both spinners share that maximum.
		getSpinnerNMin().setModel(SpinnerAdapterFactory.createNumberAdapter(krigingAdapter.getModel("nMin"),
				krigingAdapter.getnMin(), 1, krigingAdapter.getMaxNMax(), 1));
		getSpinnerNMax().setModel(SpinnerAdapterFactory.createNumberAdapter(krigingAdapter.getModel("nMax"),
				krigingAdapter.getnMax(), 1, krigingAdapter.getMaxNMax(), 1));
		// The formatted field edits the maxDistance property through the adapter's model.
		Bindings.bind(getFieldMaxDistance(), krigingAdapter.getModel("maxDistance"));
		getButtonImport().setAction(krigingAdapter.getImportVariogramAction());
		getPanelFileKrigingModel().bind(krigingAdapter.getFileVariogramAdapter());
	}

	private JSpinner getSpinnerNMin() {
		if (spinnerNMin == null) {
			spinnerNMin = new JSpinner();
		}
		return spinnerNMin;
	}

	private JSpinner getSpinnerNMax() {
		if (spinnerNMax == null) {
			spinnerNMax = new JSpinner();
		}
		return spinnerNMax;
	}

	private JFormattedTextFieldDouble getFieldMaxDistance() {
		if (fieldMaxDistance == null) {
			fieldMaxDistance = new JFormattedTextFieldDouble();
			fieldMaxDistance.setColumns(8);
		}
		return fieldMaxDistance;
	}

	private JButton getButtonImport() {
		if (buttonImport == null) {
			buttonImport = new JButton();
		}
		return buttonImport;
	}

	private JPanelFileKrigingModel getPanelFileKrigingModel() {
		if (panelFileKrigingModel == null) {
			panelFileKrigingModel = new JPanelFileKrigingModel();
		}
		return panelFileKrigingModel;
	}

	/**
	 * Puts the label right-aligned in column 0 and the field left-aligned in column 1, which alone
	 * takes horizontal weight; every row except row 0 gets a 5-pixel top gap.
	 */
	private void addRow(int row, String labelKey, java.awt.Component field) {
		add(new JLabel(WelnorenLocale.getWelnorenString(labelKey)), new GridBagConstraints(0, row, 1, 1, 0, 0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(row == 0 ? 0 : 5, 0, 0, 0), 0, 0));
		add(field, new GridBagConstraints(1, row, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(row == 0 ? 0 : 5, 5, 0, 0), 0, 0));
	}

	private void initialize() {
		setLayout(new GridBagLayout());
		addRow(0, "MinimumNeighbours.text", getSpinnerNMin());
		addRow(1, "MaximumNeighbours.text", getSpinnerNMax());
		addRow(2, "MaxDistance.text", getFieldMaxDistance());
		addRow(3, "Variogram.text", getButtonImport());
		// The file panel spans both columns at row 4 with full weight, so it takes any extra
		// height.
		add(getPanelFileKrigingModel(), new GridBagConstraints(0, 4, 2, 1, 1, 1, GridBagConstraints.NORTH,
				GridBagConstraints.BOTH, new Insets(5, 0, 0, 0), 0, 0));
	}
}
