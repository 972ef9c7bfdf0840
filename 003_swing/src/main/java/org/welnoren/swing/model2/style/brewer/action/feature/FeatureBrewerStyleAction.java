/*
 * Opens the palette style editor for a feature layer by passing the layer as the stylable, its
 * feature source and the action's name to a helper. Errors are shown in a dialog over the window
 * that owns the event source. The default cursor is restored whatever the outcome.
 */
package org.welnoren.swing.model2.style.brewer.action.feature;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import org.welnoren.model2.layer.feature.FeatureLayer;
import org.welnoren.swing.model2.layer.display.style.AbstractStyleAction;
import org.welnoren.swing.model2.style.brewer.editor.feature.FeatureBrewerStyleEditorUtils;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class FeatureBrewerStyleAction extends AbstractStyleAction {

	public FeatureBrewerStyleAction(FeatureLayer featureLayer) {
		super(featureLayer);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			FeatureBrewerStyleEditorUtils.editFeatureBrewerStyle(stylable,
					getFeatureLayer().getFeatureSource(),
					(String) getValue(NAME), e);
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(SwingUtilities
					.getWindowAncestor(e.getSource()), exception);
			return;
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}

	private FeatureLayer getFeatureLayer() {
		return (FeatureLayer) stylable;
	}
}
