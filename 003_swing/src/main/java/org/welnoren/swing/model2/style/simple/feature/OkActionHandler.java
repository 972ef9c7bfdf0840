/*
 * When fired, writes the color chooser's current color into the feature style. This sets the style
 * to the final choice no matter which live changes came before it.
 */
package org.welnoren.swing.model2.style.simple.feature;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

import org.welnoren.model2.style.simple.feature.FeatureSimpleStyle;

public class OkActionHandler implements ActionListener {

	private final FeatureSimpleStyle featureSimpleStyle;

	private final JColorChooser colorChooser;

	@Override
	public void actionPerformed(ActionEvent e) {
		featureSimpleStyle.setColor(colorChooser.getColor());
	}

	public OkActionHandler(FeatureSimpleStyle featureSimpleStyle,
			JColorChooser colorChooser) {
		super();
		this.featureSimpleStyle = featureSimpleStyle;
		this.colorChooser = colorChooser;
	}

}
