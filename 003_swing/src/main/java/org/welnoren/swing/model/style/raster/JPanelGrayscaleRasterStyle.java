/*
 * Offers a radio button that selects the grayscale raster style and, beside it, a combo box that
 * chooses which band that style reads. The public bind links the radio button to the shared style
 * model. It then hands the grayscale adapter to the private bind, which fills the combo box.
 * setEnabled is overridden so that the radio button itself never turns off.
 */
package org.welnoren.swing.model.style.raster;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.list.SelectionInList;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model.style.GrayscaleRasterAdapter;
import org.welnoren.swing.model.RasterableAdapter;
import org.util.swing.JPanelEnableable;

public class JPanelGrayscaleRasterStyle extends JPanelEnableable {

	private JRadioButton radioButtonGrayscale;
	private JLabel labelBand;
	private JComboBox comboBoxBand;

	/**
	 * This is the default constructor
	 */
	public JPanelGrayscaleRasterStyle() {
		super();
		initialize();
	}

	private void bind(GrayscaleRasterAdapter grayscaleRasterAdapter) {
		// The items are the available band indices as Integers, and the adapter's band model is
		// the selection holder. Choosing an entry writes that index back to the model.
		Bindings.bind(
				getComboBoxBand(),
				new SelectionInList<Integer>(grayscaleRasterAdapter
						.getAvailableBands(), grayscaleRasterAdapter
						.getBandModel()));
		// The renderer turns each index into a name by its position in the sample dimension names,
		// so every available band must be a valid position in that list.
		getComboBoxBand().setRenderer(
				new BandListCellRenderer(grayscaleRasterAdapter
						.getSampleDimensionNames()));
	}

	public void bind(RasterableAdapter rasterable) {
		// Selected while the style model equals the grayscale style; clicking it stores that
		// style.
		Bindings.bind(getRadioButtonGrayscale(), rasterable.getStyleModel(),
				rasterable.getGrayscaleRasterStyle());
		bind(rasterable.getGrayscaleRasterAdapter());
	}

	/**
	 * This method initializes comboBoxBand
	 *
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getComboBoxBand() {
		if (comboBoxBand == null) {
			comboBoxBand = new JComboBox();
		}
		return comboBoxBand;
	}

	/**
	 * This method initializes labelBand
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getLabelBand() {
		if (labelBand == null) {
			labelBand = new JLabel(WelnorenLocale.getWelnorenString("Band.text"));
		}
		return labelBand;
	}

	/**
	 * This method initializes radioButtonGrayscale
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRadioButtonGrayscale() {
		if (radioButtonGrayscale == null) {
			radioButtonGrayscale = new JRadioButton(
					WelnorenLocale.getWelnorenString("Grayscale.text"));
		}
		return radioButtonGrayscale;
	}

	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
		this.add(getRadioButtonGrayscale(), new GridBagConstraints(0, 0, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		// The band label and combo box sit to the right in columns 1 and 2, each inset 5 pixels
		// from its left neighbour.
		this.add(getLabelBand(), new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 5, 0, 0), 0, 0));
		this.add(getComboBoxBand(), new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 5, 0, 0), 0, 0));
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see javax.swing.JComponent#setEnabled(boolean)
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// The radio button stays enabled so this style can still be selected
		getRadioButtonGrayscale().setEnabled(true);
	}

}
