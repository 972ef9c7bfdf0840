/*
 * Opens the brewer style editor for a zoning result layer when the action fires. It edits the
 * primary feature layer, or the fusion layer instead when the primary layer's feature source is
 * empty, and shows any failure in an exception dialog.
 */
package org.welnoren.swing.model2.process.zoning.style;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.feature.source.FeatureSourceUtils;
import org.welnoren.model2.layer.feature.FeatureLayer;
import org.welnoren.swing.model2.style.brewer.editor.feature.FeatureBrewerStyleEditorUtils;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class StyleAction extends AbstractAction {

	private final FeatureLayer featureLayer;

	private final FeatureLayer fusionLayer;

	public StyleAction(FeatureLayer featureLayer, FeatureLayer fusionLayer) {
		super(WelnorenLocale.getWelnorenString("Style.text"));
		this.featureLayer = featureLayer;
		this.fusionLayer = fusionLayer;
	}

	public void actionPerformed(ActionEvent e) {
		try {
			// Falls back to the fusion layer only when the primary layer holds an empty feature
			// source; the editor always gets the chosen layer's own source and this action's name.
			FeatureLayer editLayer = FeatureSourceUtils
					.isEmptyFeatureSource(featureLayer.getFeatureSource()) ? fusionLayer
					: featureLayer;
			FeatureBrewerStyleEditorUtils.editFeatureBrewerStyle(editLayer,
					editLayer.getFeatureSource(), (String) getValue(NAME), e);
		} catch (Exception e2) {
			JOptionPaneException.showExceptionDialog(
					SwingUtilities.getWindowAncestor(e.getSource()),
					e2);
			return;
		} finally {
			// Restores the default cursor on the event source after both success and failure.
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}
}
