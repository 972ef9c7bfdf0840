/*
 * Dialog panel holding one brewer style panel that fills the whole dialog. Binding and opacity
 * visibility calls are forwarded to that inner panel. The constructor makes the dialog resizable,
 * registers a closing callback that uninstalls list UIs, and then lays out the panel. Only the
 * base adapter is bound here; the graphic adapter the feature adapter offers is not used.
 */
package org.welnoren.swing.model2.style.brewer.feature;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import org.welnoren.swing.model2.style.brewer.JPanelBrewerStyle;
import org.util.swing.dialog.JDialogPanel;
import org.util.swing.dialog.callback.ClosingDialogCallback;
import org.util.swing.list.UninstallListUIDialogCallback;

public class JPanelFeatureBrewerStyle extends JDialogPanel {

	private JPanelBrewerStyle panelBrewerStyle;

	public JPanelFeatureBrewerStyle() {
		super();
		setResizable(true);
		addDialogCallback(new ClosingDialogCallback(
				new UninstallListUIDialogCallback()));
		initialize();
	}

	public void bindFeatureBrewerStyleAdapter(
			FeatureBrewerStyleAdapter brewerStyleAdapter) {
		getPanelBrewerStyle().bindBrewerStyleAdapter(brewerStyleAdapter);
	}

	/**
	 * Lazy creation lets initialize and the forwarding methods share one inner panel, whatever
	 * order they are called in.
	 */
	private JPanelBrewerStyle getPanelBrewerStyle() {
		if (panelBrewerStyle == null) {
			panelBrewerStyle = new JPanelBrewerStyle();
		}
		return panelBrewerStyle;
	}

	private void initialize() {
		GridBagLayout gbl = new GridBagLayout();
		this.setLayout(gbl);
		// Weights of 1.0 and BOTH fill make the inner panel grow with the resizable dialog.
		this.add(getPanelBrewerStyle(), new GridBagConstraints(0, 0, 1, 1, 1.0,
				1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	}

	public void setOpacityVisible(boolean value) {
		getPanelBrewerStyle().setOpacityVisible(value);
	}

}
