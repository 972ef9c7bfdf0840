/*
 * Panel of source-choice widgets that takes all its models from a SourceAdapter. Getters build its
 * components lazily, and initialize() places them once. bindSourceAdapter() then swaps in the
 * adapter's button models, action and file binding, and it must be called before the panel
 * reflects any source.
 */
package org.welnoren.swing.model2.algorithm.geovit.sampling.source;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.util.swing.io.JPanelFileable;

public class JPanelSource extends JPanel {

	private JRadioButton radioButtonCanopy;
	private JRadioButton radioButtonYield;
	private JRadioButton radioButtonFile;

	private JButton buttonImport;
	private JPanelFileable panelFileable;
	
	public JPanelSource() {
		super();
		initialize();
	}
	
	/**
	 * Replacing each button's model, rather than adding listeners, lets the buttons show and
	 * change the adapter's shared state directly; the import button also takes its text and
	 * enabled state from the action.
	 */
	public void bindSourceAdapter(SourceAdapter sourceAdapter){
		getRadioButtonCanopy().setModel(sourceAdapter.getCanopyButtonModel());
		getRadioButtonYield().setModel(sourceAdapter.getYieldButtonModel());
		getRadioButtonFile().setModel(sourceAdapter.getFileButtonModel());
		getButtonImport().setAction(sourceAdapter.getImportAction());
		getPanelFileable().bindFileableAdapter(sourceAdapter.getFileableAdapter());		
	}

	/**
	 * Created lazily so that initialize() and bindSourceAdapter() act on the same instance,
	 * whichever runs first.
	 */
	private JButton getButtonImport() {
		if (buttonImport == null) {
			buttonImport = new JButton();
		}
		return buttonImport;
	}

	private JPanelFileable getPanelFileable() {
		if (panelFileable == null) {
			panelFileable = new JPanelFileable();
		}
		return panelFileable;
	}

	private JRadioButton getRadioButtonCanopy() {
		if (radioButtonCanopy == null) {
			radioButtonCanopy = new JRadioButton("Canopy");
		}
		return radioButtonCanopy;
	}

	private JRadioButton getRadioButtonFile() {
		if (radioButtonFile == null) {
			radioButtonFile = new JRadioButton();
		}
		return radioButtonFile;
	}

	private JRadioButton getRadioButtonYield() {
		if (radioButtonYield == null) {
			radioButtonYield = new JRadioButton("Yield");
		}
		return radioButtonYield;
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);
		add(getRadioButtonCanopy(), new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		add(getRadioButtonYield(), new GridBagConstraints(1, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 5, 0, 0), 0, 0));
		// Only the import button's column has weight, so extra width goes to it and to the file
		// panel below it in the same column.
		add(getButtonImport(), new GridBagConstraints(2, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 0), 0, 0));
		add(getPanelFileable(), new GridBagConstraints(2, 1, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 0, 0), 0, 0));
	}
}
