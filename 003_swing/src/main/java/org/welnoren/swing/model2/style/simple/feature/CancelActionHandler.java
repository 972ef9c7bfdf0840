/*
 * Sets a fixed color back on a feature style when it fires. The one-argument constructor reads the
 * style's current color at construction time. If it is built before the user edits the color, it
 * can undo changes that were already applied live.
 */
package org.welnoren.swing.model2.style.simple.feature;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.welnoren.model2.style.simple.feature.FeatureSimpleStyle;

public class CancelActionHandler implements ActionListener {

	private final FeatureSimpleStyle featureSimpleStyle;

	private final Color color;

	public CancelActionHandler(FeatureSimpleStyle featureSimpleStyle) {
		this(featureSimpleStyle, featureSimpleStyle.getColor());
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		featureSimpleStyle.setColor(color);
	}

	public CancelActionHandler(FeatureSimpleStyle featureSimpleStyle,
			Color color) {
		super();
		this.featureSimpleStyle = featureSimpleStyle;
		this.color = color;
	}
}
