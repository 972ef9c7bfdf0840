/*
 * Offers a single radio button that selects the color raster style; bind ties it to the style
 * model of a RasterableAdapter.
 */
package org.welnoren.swing.model.style.raster;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.swing.model.RasterableAdapter;

public class JPanelColorRasterStyle extends JPanel {

	private JRadioButton radioButtonColor;

	/**
	 * This is the default constructor
	 */
	public JPanelColorRasterStyle() {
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
		this.add(getRadioButtonColor(), new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
	}

	public void bind(RasterableAdapter rasterable) {
		// The button shows as selected while the style model equals the adapter's color style, and
		// clicking it writes that style into the model. The grayscale button is bound to the same
		// model, so the two behave as one radio group.
		Bindings.bind(getRadioButtonColor(), rasterable.getStyleModel(),
				rasterable.getColorRasterStyle());
	}

	/**
	 * This method initializes radioButtonColor
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRadioButtonColor() {
		if (radioButtonColor == null) {
			radioButtonColor = new JRadioButton(
					WelnorenLocale.getWelnorenString("Color.text"));
		}
		return radioButtonColor;
	}

}
