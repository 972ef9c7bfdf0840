package org.welnoren.swing.model2.style.brewer.raster;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.swing.model2.style.brewer.JPanelBrewerStyle;
import org.util.swing.dialog.JDialogPanel;
import org.util.swing.dialog.callback.ClosingDialogCallback;
import org.util.swing.list.UninstallListUIDialogCallback;

/**
 * Raster brewer style dialog. Raster brewer style specifies how to draw a
 * raster using a choropleth color map.
 * 
 * 
 */
public class JPanelRasterBrewerStyle extends JDialogPanel {
	private JPanelBrewerStyle panelBrewerStyle;
	private JCheckBox checkBoxInterpolation;

	public JPanelRasterBrewerStyle() {
		super();
		setResizable(true);
		addDialogCallback(new ClosingDialogCallback(
				new UninstallListUIDialogCallback()));
		initialize();
	}

	/**
	 * Binds this panel to a raster brewer style adapter model
	 * 
	 * @param rasterBrewerStyleAdapter
	 *            A brewer style adapter
	 */
	public void bindRasterBrewerStyleAdapter(
			RasterBrewerStyleAdapter rasterBrewerStyleAdapter) {
		getPanelBrewerStyle().bindBrewerStyleAdapter(rasterBrewerStyleAdapter);
		Bindings.bind(getCheckBoxInterpolation(),
				rasterBrewerStyleAdapter.getInterpolationModel());
	}

	/**
	 * Created on first access.
	 */
	private JCheckBox getCheckBoxInterpolation() {
		if (checkBoxInterpolation == null) {
			checkBoxInterpolation = new JCheckBox(
					WelnorenLocale.getWelnorenString("Interpolation.text"));
		}
		return checkBoxInterpolation;
	}

	/**
	 * Created on first access.
	 */
	private JPanelBrewerStyle getPanelBrewerStyle() {
		if (panelBrewerStyle == null) {
			panelBrewerStyle = new JPanelBrewerStyle() {
			};
		}
		return panelBrewerStyle;
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);
		// The brewer style panel fills the dialog above the interpolation check box and takes
		// all extra space, since the dialog is resizable.
		add(getPanelBrewerStyle(), new GridBagConstraints(0, 0, 1, 1, 1, 1,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		add(getCheckBoxInterpolation(), new GridBagConstraints(0, 1, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
	}

	/**
	 * Forwarded to the brewer style panel.
	 */
	public void setOpacityVisible(boolean opacityVisible) {
		getPanelBrewerStyle().setOpacityVisible(opacityVisible);
	}
}
