/*
 * Collapsible SwingX task pane, titled from a localized key, wrapping one JPanelInterpolation.
 * Binding and compute-button visibility are forwarded to that panel. The panel is created lazily
 * by its getter but added in the constructor, so one instance exists for the pane's whole life.
 */
package org.welnoren.swing.model2.process.interpolation;

import org.welnoren.i18n.WelnorenLocale;
import org.jdesktop.swingx.JXTaskPane;

public class JXTaskPaneInterpolation extends JXTaskPane {

	private JPanelInterpolation panelInterpolation;

	public JXTaskPaneInterpolation() {
		super(WelnorenLocale.getWelnorenString("Interpolation.text"));
		initialize();
	}	

	public void bindInterpolationAdapter(InterpolationAdapter interpolationAdapter) {
		getPanelInterpolation().bindInterpolationAdapter(interpolationAdapter);
	}

	private JPanelInterpolation getPanelInterpolation() {
		if (panelInterpolation == null) {
			panelInterpolation = new JPanelInterpolation();
		}
		return panelInterpolation;
	}

	private void initialize() {
		add(getPanelInterpolation());
	}

	public void setButtonComputeVisible(boolean visible) {
		getPanelInterpolation().setButtonComputeVisible(visible);
	}
}
