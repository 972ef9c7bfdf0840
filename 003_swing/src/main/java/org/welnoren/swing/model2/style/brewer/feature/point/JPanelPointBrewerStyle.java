/*
 * Dialog panel for point styles that merges the graphic controls into the brewer style panel's own
 * grid instead of nesting them. The inner panel is built with false and then initialized
 * explicitly. Its header component is the graphic panel. That graphic panel's add override places
 * each of its labels and fields straight into the brewer style panel with extra left inset.
 * Binding connects both the base adapter and its graphic adapter.
 */
package org.welnoren.swing.model2.style.brewer.feature.point;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import org.welnoren.swing.model2.style.brewer.JPanelBrewerStyle;
import org.welnoren.swing.model2.style.brewer.feature.FeatureBrewerStyleAdapter;
import org.welnoren.swing.model2.style.brewer.feature.graphic.JPanelGraphic;
import org.util.awt.GridBagConstraintsUtils;
import org.util.swing.dialog.JDialogPanel;
import org.util.swing.dialog.callback.ClosingDialogCallback;
import org.util.swing.list.UninstallListUIDialogCallback;

public class JPanelPointBrewerStyle extends JDialogPanel {

	private JPanelBrewerStyle panelBrewerStyle;
	private JPanelGraphic panelGraphic;

	public JPanelPointBrewerStyle() {
		super();
		setResizable(true);
		addDialogCallback(new ClosingDialogCallback(
				new UninstallListUIDialogCallback()));
		initialize();
	}

	public void bindFeatureBrewerStyleAdapter(
			FeatureBrewerStyleAdapter brewerStyleAdapter) {
		getPanelBrewerStyle().bindBrewerStyleAdapter(brewerStyleAdapter);
		// The base adapter is bound first, then the marker and size controls get the graphic
		// adapter taken from the same feature adapter.
		getPanelGraphic().bindGraphicAdapter(brewerStyleAdapter
				.getGraphicAdapter());
	}

	private JPanelBrewerStyle getPanelBrewerStyle() {
		if (panelBrewerStyle == null) {
			// The field is assigned before initialize runs, so a call back into
			// getPanelBrewerStyle during that setup returns this instance and does not build a
			// second one.
			panelBrewerStyle = new JPanelBrewerStyle(false) {
				@Override
				protected Component getHeaderComponent() {
					return getPanelGraphic();
				};
			};
			panelBrewerStyle.initialize();
		}
		return panelBrewerStyle;
	}

	private JPanelGraphic getPanelGraphic() {
		if (panelGraphic == null) {
			panelGraphic = new JPanelGraphic() {
				@Override
				public void add(Component comp, Object constraints) {
					// Every add made by JPanelGraphic.initialize goes into the brewer style panel
					// with 5 more pixels of left inset, so the graphic panel itself gets none of
					// these children.
					getPanelBrewerStyle().add(
							comp,
							GridBagConstraintsUtils
									.getGridBagConstraintsLeftInsets(
											constraints, 5));
				}
			};
		}
		return panelGraphic;
	}

	private void initialize() {
		GridBagLayout gbl = new GridBagLayout();
		this.setLayout(gbl);
		// Weights of 1.0 and BOTH fill make the merged panel fill the resizable dialog.
		this.add(getPanelBrewerStyle(), new GridBagConstraints(0, 0, 1, 1, 1.0,
				1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	}

	public void setOpacityVisible(boolean value) {
		getPanelBrewerStyle().setOpacityVisible(value);
	}

}
