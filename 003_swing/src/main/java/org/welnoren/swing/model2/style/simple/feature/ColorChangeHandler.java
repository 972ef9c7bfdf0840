/*
 * Copies every selection change from a color chooser into the feature style as it happens, so the
 * style follows the user's picks live. The event source must be a ColorSelectionModel, or the cast
 * fails.
 */
package org.welnoren.swing.model2.style.simple.feature;

import javax.swing.colorchooser.ColorSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.welnoren.model2.style.simple.feature.FeatureSimpleStyle;

public class ColorChangeHandler implements ChangeListener {

	private final FeatureSimpleStyle featureSimpleStyle;

	@Override
	public void stateChanged(ChangeEvent e) {
		featureSimpleStyle.setColor(((ColorSelectionModel) e.getSource())
				.getSelectedColor());
	}

	public ColorChangeHandler(FeatureSimpleStyle featureSimpleStyle) {
		super();
		this.featureSimpleStyle = featureSimpleStyle;
	}
}
