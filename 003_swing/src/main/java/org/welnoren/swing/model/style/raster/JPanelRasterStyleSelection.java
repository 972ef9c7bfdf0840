/*
 * Stacks the color and grayscale style choices in one column and binds both to the same
 * RasterableAdapter, so its style model decides which radio button is selected. The color row is
 * shown only when the adapter allows a color style. The grayscale row's enabled state is driven
 * from the style model.
 */
package org.welnoren.swing.model.style.raster;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import org.welnoren.model.style.GrayscaleRasterStyle;
import org.welnoren.swing.model.RasterableAdapter;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.converter.IsAssignableFromConverter;

public class JPanelRasterStyleSelection extends JPanel {

	private JPanelColorRasterStyle panelColorRasterStyle;
	private JPanelGrayscaleRasterStyle panelGrayscaleRasterStyle;

	/**
	 * This is the default constructor
	 */
	public JPanelRasterStyleSelection() {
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
		this.add(getPanelColorRasterStyle(), new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		this.add(getPanelGrayscaleRasterStyle(), new GridBagConstraints(0, 1, 1, 1,
				0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));

	}

	/**
	 * Binds the style panels to the given rasterable adapter
	 * 
	 * @param rasterable
	 *            the adapter to be bound
	 */
	public void bind(RasterableAdapter rasterable) {

		// Visibility is set once, at bind time, from the adapter.
		getPanelColorRasterStyle().setVisible(rasterable.isColorableRasterStyle());
		// The color panel is bound even when it is hidden, so its radio button still tracks the
		// shared style model.
		getPanelColorRasterStyle().bind(rasterable);
		getPanelGrayscaleRasterStyle().bind(rasterable);
		
		// The converter is built from the style model and GrayscaleRasterStyle.class, and its
		// result is linked to the grayscale panel's enabled property. That panel's setEnabled
		// override leaves its radio button usable either way.
		PropertySender.connectAndUpdate(new IsAssignableFromConverter(
				rasterable.getStyleModel(),
				GrayscaleRasterStyle.class),
				getPanelGrayscaleRasterStyle(),
				"enabled");

	}

	/**
	 * This method initializes panelColorRasterStyle
	 * 
	 * @return org.welnoren.swing.model.style.raster.JPanelColorRasterStyle
	 */
	private JPanelColorRasterStyle getPanelColorRasterStyle() {
		if (panelColorRasterStyle == null) {
			panelColorRasterStyle = new JPanelColorRasterStyle();
		}
		return panelColorRasterStyle;
	}

	/**
	 * This method initializes panelGrayscaleRasterStyle
	 * 
	 * @return org.welnoren.swing.model.style.raster.JPanelGrayscaleRasterStyle
	 */
	private JPanelGrayscaleRasterStyle getPanelGrayscaleRasterStyle() {
		if (panelGrayscaleRasterStyle == null) {
			panelGrayscaleRasterStyle = new JPanelGrayscaleRasterStyle();
		}
		return panelGrayscaleRasterStyle;
	}

}
