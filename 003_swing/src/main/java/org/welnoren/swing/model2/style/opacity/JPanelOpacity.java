/*
 * Lays out a label, a slider and a read-only percent text field for opacity in one row. The
 * constructor calls initialize, which creates each component through its lazy getter and places
 * it. bindOpacityAdapter must be called afterwards to attach the controls to an adapter, because
 * until then the slider keeps its own default model.
 */
package org.welnoren.swing.model2.style.opacity;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.NumberFormat;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.text.NumberFormatter;

import org.welnoren.i18n.WelnorenLocale;

public class JPanelOpacity extends JPanel {

	private JLabel labelOpacity;
	private JSlider sliderOpacity;
	private JFormattedTextField textFieldOpacity;

	/**
	 * This is the default constructor
	 */
	public JPanelOpacity() {
		super();
		initialize();
	}

	/**
	 * Data model binder.
	 * 
	 * @param opacityAdapter
	 *            opacity adapter.
	 */
	public void bindOpacityAdapter(OpacityAdapter opacityAdapter) {
		// The adapter's range model replaces the slider's default one. Moving the slider then
		// writes through to the opacity value model that the text field is bound to on the next
		// line.
		getSliderOpacity().setModel(opacityAdapter.getOpacityBoundedRangeModel());
		// The field formats the raw opacity as a percentage, so a model value of 0.25 is shown as
		// 25 percent.
		Bindings.bind(getTextFieldOpacity(), opacityAdapter.getOpacityModel());
	}

	/**
	 * This method initializes labelOpacity
	 * 
	 * @return javax.swing.JLabel
	 */
	public JLabel getLabelOpacity() {
		if (labelOpacity == null) {
			labelOpacity = new JLabel(WelnorenLocale.getWelnorenString("Opacity.text"));
		}
		return labelOpacity;
	}

	/**
	 * This method initializes sliderOpacity
	 * 
	 * @return javax.swing.JSlider
	 */
	public JSlider getSliderOpacity() {
		if (sliderOpacity == null) {
			sliderOpacity = new JSlider();
		}
		return sliderOpacity;
	}

	/**
	 * This method initializes textFieldOpacity
	 * 
	 * @return javax.swing.JFormattedTextField
	 */
	public JFormattedTextField getTextFieldOpacity() {
		if (textFieldOpacity == null) {
			textFieldOpacity = new JFormattedTextField(new NumberFormatter(
					NumberFormat.getPercentInstance()));
			// The field is display-only and cannot be focused, so the opacity can only be changed
			// with the slider.
			textFieldOpacity.setEditable(false);
			textFieldOpacity.setFocusable(false);
			textFieldOpacity.setColumns(4);
		}
		return textFieldOpacity;
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
		// With RELATIVE grid positions each component goes directly after the previous one in a
		// single row. Only the slider has weightx 1, so it takes all of the extra width.
		this.add(getLabelOpacity(), new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		this.add(getSliderOpacity(), new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
		this.add(getTextFieldOpacity(), new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
	}

	/**
	 * Overridden. Changes visbility of this panel. Also toggles visibility of
	 * inner components where necessary.
	 */
	@Override
	public void setVisible(boolean visible) {
		// Each child is hidden or shown explicitly, together with the panel.
		super.setVisible(visible);
		getLabelOpacity().setVisible(visible);
		getSliderOpacity().setVisible(visible);
		getTextFieldOpacity().setVisible(visible);
	}
}
