/*
 * Form for yield settings: a file selector, trim and delay number fields, and a swath width
 * spinner with an info icon, laid out in a four-row grid. Public getters create the widgets
 * lazily, and initialize() places them. bindYieldAdapter() then connects each widget to the
 * matching model of a YieldAdapter, so values entered here go into the adapter's bean and bean
 * changes show here.
 */
package org.welnoren.swing.model2.algorithm.geovit.yield;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.text.DefaultFormatterFactory;

import org.util.jdesktop.swingx.JXPanelInfo;
import org.util.swing.io.JPanelFileable;
import org.util.swing.spinner.SpinnerBindingUtils;
import org.util.swing.spinner.SpinnerEditorUtils;
import org.util.swing.text.NumberFormatterUtils;
import org.util.swing.tooltip.ToolTipInitialDelayAdapter;

public class JPanelYield extends JPanel {

	private JLabel labelYield;
	private JPanelFileable panelFileable;
	private JLabel labelTrim;
	private JFormattedTextField textFieldTrim;
	private JLabel labelSwathWidth;
	private JSpinner spinnerSwathWidth;
	private JXPanelInfo panelInfoSwathWidth;
	private JLabel labelDelay;
	private JFormattedTextField textFieldDelay;
	private JLabel labelDelayUnit;

	public JPanelYield() {
		super();
		initialize();
	}

	/**
	 * With false, nothing is added and no layout is set, which leaves an empty panel for the
	 * caller to fill using the public getters.
	 */
	public JPanelYield(boolean initialize) {
		super();
		if (initialize) {
			initialize();
		}
	}

	/**
	 * The formatted fields are bound by value, so the model changes only when the field commits
	 * text its formatter can parse. The spinner gets a new model on each call, bounded 1 to 5, and
	 * its editor is narrowed to five columns and set not editable.
	 */
	public void bindYieldAdapter(YieldAdapter yieldAdapter) {
		getPanelFileable().bindFileableAdapter(yieldAdapter.getFileableAdapter());
		Bindings.bind(getTextFieldTrim(),
				yieldAdapter.getTrimModel());
		Bindings.bind(getTextFieldDelay(),
				yieldAdapter.getDelayModel());
		SpinnerBindingUtils.bindSpinner(getSpinnerSwathWidth(),
				yieldAdapter.getSwathWidthSpinnerModel());
		SpinnerEditorUtils.getSpinnerTextFieldEditor(getSpinnerSwathWidth()).setColumns(5);
		SpinnerEditorUtils.setSpinnerEditable(getSpinnerSwathWidth(), false);
	}

	public JLabel getLabelDelay() {
		if (labelDelay == null) {
			labelDelay = new JLabel("Delay");
		}
		return labelDelay;
	}

	public JLabel getLabelDelayUnit() {
		if (labelDelayUnit == null) {
			labelDelayUnit = new JLabel("s");
		}
		return labelDelayUnit;
	}

	public JLabel getLabelSwathWidth() {
		if (labelSwathWidth == null) {
			labelSwathWidth = new JLabel("Swath width");
		}
		return labelSwathWidth;
	}

	public JLabel getLabelTrim() {
		if (labelTrim == null) {
			labelTrim = new JLabel("Trim");
		}
		return labelTrim;
	}

	public JLabel getLabelYield() {
		if (labelYield == null) {
			labelYield = new JLabel("Yield data");
		}
		return labelYield;
	}

	public JPanelFileable getPanelFileable() {
		if (panelFileable == null) {
			panelFileable = new JPanelFileable();
		}
		return panelFileable;
	}

	public JXPanelInfo getPanelInfoSwathWidth() {
		if (panelInfoSwathWidth == null) {
			panelInfoSwathWidth = new JXPanelInfo();
			panelInfoSwathWidth
					.setToolTipText("Number of rows in a machine (sensor) operation (Swath width)");
			panelInfoSwathWidth.addMouseListener(new ToolTipInitialDelayAdapter());
		}
		return panelInfoSwathWidth;
	}

	public JSpinner getSpinnerSwathWidth() {
		if (spinnerSwathWidth == null) {
			spinnerSwathWidth = new JSpinner();
		}
		return spinnerSwathWidth;
	}

	public JFormattedTextField getTextFieldDelay() {
		if (textFieldDelay == null) {
			textFieldDelay = new JFormattedTextField();
			// The unsigned decimal formatter parses and shows the delay as a decimal number; ten
			// columns sets the field's preferred width.
			textFieldDelay.setFormatterFactory(new DefaultFormatterFactory(
					NumberFormatterUtils.getUnsignedDecimalFormatter()));
			textFieldDelay.setColumns(10);
		}
		return textFieldDelay;
	}

	public JFormattedTextField getTextFieldTrim() {
		if (textFieldTrim == null) {
			textFieldTrim = new JFormattedTextField();
			// Uses the same formatter and width as the delay field, so trim and delay parse alike.
			textFieldTrim.setFormatterFactory(new DefaultFormatterFactory(
					NumberFormatterUtils.getUnsignedDecimalFormatter()));
			textFieldTrim.setColumns(10);
		}
		return textFieldTrim;
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);

		// Column 0 holds right-aligned labels, column 1 the inputs with a 5-pixel left gap, and
		// column 2 the unit and the info icon; each row after the first has a 5-pixel top inset.
		add(getLabelYield(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		// The file panel spans columns 1 and 2 and is the only component with horizontal weight,
		// so it takes all extra width.
		add(getPanelFileable(), new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 0), 0, 0));
		add(getLabelTrim(), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(5, 0, 0, 0), 0, 0));
		// The trim field keeps its preferred width and sits at the left, while the delay field
		// below it fills its cell horizontally.
		add(getTextFieldTrim(), new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 5, 0, 0), 0, 0));
		add(getLabelDelay(), new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(5, 0, 0, 0), 0, 0));
		add(getTextFieldDelay(), new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 0, 0), 0, 0));
		// The seconds label sits to the right of the delay field in column 2.
		add(getLabelDelayUnit(), new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 5, 0, 0), 0, 0));
		add(getLabelSwathWidth(), new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(5, 0, 0, 0), 0, 0));
		add(getSpinnerSwathWidth(), new GridBagConstraints(1, 3, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 0, 0), 0, 0));
		add(getPanelInfoSwathWidth(), new GridBagConstraints(2, 3, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 5, 0, 0), 0, 0));
	}
}
