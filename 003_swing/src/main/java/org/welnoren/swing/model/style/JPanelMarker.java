/*
 * Builds an editor for a marker style. A checkbox, placed as the title of a separator, switches
 * the marker on or off, and a row below it holds a symbol combo box and a size spinner. The
 * constructor only lays out the widgets, which their getters create lazily, and nothing reflects a
 * model until bindMarkerModel is called. That call wraps the model in a BeanAdapter and ties each
 * widget to one bean property. release detaches that adapter again.
 */
package org.welnoren.swing.model.style;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.adapter.SpinnerAdapterFactory;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.beans.PropertyConnector;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;
import com.jidesoft.swing.PartialEtchedBorder;
import com.jidesoft.swing.TitledSeparator;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model.style.MarkerModel;
import org.util.swing.JPanelEnableable;

public class JPanelMarker extends JPanel {

	/**
	 * Created by bindMarkerModel and null until then, which is why release checks it before use.
	 */
	private BeanAdapter<MarkerModel> adapter;

	private TitledSeparator titledSeparator;
	private JCheckBox checkBoxEnabled;
	private JPanelEnableable panel;
	private JLabel labelSymbol;
	private JComboBox comboBoxSymbol;
	private JLabel labelSize;
	private JSpinner spinnerSize;

	/**
	 * This is the default constructor
	 */
	public JPanelMarker() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {

		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
		this.add(getTitledSeparator(), new GridBagConstraints(0, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		this.add(getPanel(), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));

	}

	/**
	 * Binds the panel components to the given marker model
	 * 
	 * @param markerModel
	 *            the marker model to be bound
	 */
	public void bindMarkerModel(MarkerModel markerModel) {
		// Create the adapter
		adapter = new BeanAdapter<MarkerModel>(markerModel, true);
		// Bind enabled property
		ValueModel enabledModel = adapter.getValueModel("enabled");
		// Two-way link: ticking the box writes the enabled property, and model changes reach the
		// box because the adapter observes the bean.
		Bindings.bind(getCheckBoxEnabled(), enabledModel);

		// Copies the current enabled value onto the settings row at once and on each later change,
		// so the row's enabled property follows the checkbox from the start.
		PropertyConnector.connectAndUpdate(enabledModel, getPanel(), "enabled");

		// The combo box lists MarkerModel.symbols, and the model's symbol property is the
		// selection holder. Picking an entry writes that string to the model, and a model change
		// moves the selection.
		Bindings.bind(getComboBoxSymbol(), new SelectionInList<String>(
				MarkerModel.symbols, adapter.getValueModel("symbol")));

		// The spinner allows 1 to 20 in steps of 1. The model's current size is passed as the
		// adapter's default, which is used when the bound value is null.
		getSpinnerSize().setModel(
				SpinnerAdapterFactory.createNumberAdapter(
						adapter.getValueModel("size"), markerModel.getSize(), 1,
						20, 1));

	}

	/**
	 * Releases resources
	 */
	public void release() {
		if (adapter != null) {
			adapter.release();
		}
	}

	/**
	 * This method initializes titledSeparator
	 * 
	 * @return com.jidesoft.swing.TitledSeparator
	 */
	private TitledSeparator getTitledSeparator() {
		if (titledSeparator == null) {
			titledSeparator = new TitledSeparator();
			titledSeparator.setSeparatorBorder(new PartialEtchedBorder(2));
			// The checkbox is the separator's title, so the section heading is also its on/off
			// switch.
			titledSeparator.setLabelComponent(getCheckBoxEnabled());
		}
		return titledSeparator;
	}

	/**
	 * This method initializes checkBoxEnabled
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getCheckBoxEnabled() {
		if (checkBoxEnabled == null) {
			checkBoxEnabled = new JCheckBox(
					WelnorenLocale.getWelnorenString("Marker.text"));
		}
		return checkBoxEnabled;
	}

	/**
	 * This method initializes panel
	 * 
	 * @return org.util.swing.JPanelEnableable
	 */
	private JPanelEnableable getPanel() {
		if (panel == null) {
			panel = new JPanelEnableable();
			FlowLayout flowLayout = (FlowLayout) panel.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			panel.add(getLabelSymbol(), null);
			panel.add(getComboBoxSymbol(), null);
			panel.add(getLabelSize(), null);
			panel.add(getSpinnerSize(), null);
		}
		return panel;
	}

	/**
	 * This method initializes labelSymbol
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLabelSymbol() {
		if (labelSymbol == null) {
			labelSymbol = new JLabel(
					WelnorenLocale.getWelnorenString("Symbol.text"));
		}
		return labelSymbol;
	}

	/**
	 * This method initializes comboBoxSymbol
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getComboBoxSymbol() {
		if (comboBoxSymbol == null) {
			// Starts with no items; they come from the SelectionInList set up in bindMarkerModel.
			comboBoxSymbol = new JComboBox();
		}
		return comboBoxSymbol;
	}

	/**
	 * This method initializes labelSize
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLabelSize() {
		if (labelSize == null) {
			labelSize = new JLabel(WelnorenLocale.getWelnorenString("Size.text"));
		}
		return labelSize;
	}

	/**
	 * This method initializes spinnerSize
	 * 
	 * @return javax.swing.JSpinner
	 */
	private JSpinner getSpinnerSize() {
		if (spinnerSize == null) {
			// Keeps the default spinner model until bindMarkerModel replaces it with the 1 to 20
			// number adapter.
			spinnerSize = new JSpinner();
		}
		return spinnerSize;
	}

}
