/*
 * Raster version of the feature palette action: it passes the raster layer as the stylable, its
 * raster source and the action's name to the raster editing helper. Any exception is shown in a
 * dialog over the event source's window. The cursor is set back to default in every case.
 */
package org.welnoren.swing.model2.style.brewer.action.raster;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import org.welnoren.model2.layer.raster.RasterLayer;
import org.welnoren.swing.model2.layer.display.style.AbstractStyleAction;
import org.welnoren.swing.model2.style.brewer.editor.raster.RasterBrewerStyleEditorUtils;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class RasterBrewerStyleAction extends AbstractStyleAction {

	public RasterBrewerStyleAction(RasterLayer rasterLayer) {
		super(rasterLayer);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			RasterBrewerStyleEditorUtils.editRasterBrewerStyle(stylable,
					getRasterLayer().getRasterSource(),
					(String) getValue(NAME), e);
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(SwingUtilities
					.getWindowAncestor(e.getSource()), exception);
			return;
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}

	private RasterLayer getRasterLayer() {
		return (RasterLayer) stylable;
	}
}
