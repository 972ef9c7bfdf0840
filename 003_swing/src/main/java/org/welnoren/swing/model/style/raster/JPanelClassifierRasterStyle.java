/*
 * Builds the classified raster style section: a radio button, a classifier label and a combo box
 * in row 0, with a breaks panel under them spanning all three columns. bind connects the radio
 * button to the rasterable's style model and hands the raster adapter to the breaks panel. The
 * combo box is created empty and exposed to subclasses, which supply its items. Disabling the
 * panel is overridden so that the radio button itself stays usable.
 */
package org.welnoren.swing.model.style.raster;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.swing.model.RasterableAdapter;
import org.util.swing.JPanelEnableable;

/**
 * Radio option for the classified raster style, its classifier chooser (filled by subclasses) and
 * the coloured breaks in row 3; rows 1 and 2 are left to subclasses.
 */
@SuppressWarnings("serial")
public class JPanelClassifierRasterStyle extends JPanelEnableable {

	private JRadioButton radioButtonClassifier;
	private JLabel labelClassifier;
	private JComboBox comboBoxClassifier;
	private JPanelBreaks panelBreaks;

	public JPanelClassifierRasterStyle() {
		super();
		initialize();
	}

	/**
	 * The radio button is selected while the style model holds the value returned by
	 * getRasterStyle(). Choosing it writes that value into the model, which deselects whichever
	 * other option was bound to the same model.
	 */
	public void bind(RasterableAdapter rasterable) {
		// Bound to the same style model as the colour and grayscale options.
		Bindings.bind(getRadioButtonClassifier(), rasterable.getStyleModel(), rasterable.getRasterStyle());
		getPanelBreaks().bind(rasterable.getRasterAdapter());
	}

	/**
	 * Lazily created and empty. Every call returns the same instance, so a subclass can fill its
	 * items or model after initialize has placed it.
	 */
	protected JComboBox getComboBoxClassifier() {
		if (comboBoxClassifier == null) {
			comboBoxClassifier = new JComboBox();
		}
		return comboBoxClassifier;
	}

	private JLabel getLabelClassifier() {
		if (labelClassifier == null) {
			labelClassifier = new JLabel(WelnorenLocale.getWelnorenString("Classifier.text"));
		}
		return labelClassifier;
	}

	private JPanelBreaks getPanelBreaks() {
		if (panelBreaks == null) {
			panelBreaks = new JPanelBreaks();
		}
		return panelBreaks;
	}

	private JRadioButton getRadioButtonClassifier() {
		if (radioButtonClassifier == null) {
			radioButtonClassifier = new JRadioButton(WelnorenLocale.getWelnorenString("Classification.text"));
		}
		return radioButtonClassifier;
	}

	private void initialize() {
		setLayout(new GridBagLayout());
		add(getRadioButtonClassifier(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		add(getLabelClassifier(), new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
		add(getComboBoxClassifier(), new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
		// A gridwidth of 3 lets the breaks panel span the radio, label and combo columns. BOTH
		// fill makes it take the whole cell; rows 1 and 2 stay empty unless a subclass adds
		// components to them.
		add(getPanelBreaks(), new GridBagConstraints(0, 3, 3, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, new Insets(5, 5, 0, 0), 0, 0));
	}

	/**
	 * The radio button is re-enabled after the inherited call, so whatever that call does to the
	 * children, the button ends up enabled.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// The radio button stays enabled so this style can still be selected
		getRadioButtonClassifier().setEnabled(true);
	}
}
