package org.welnoren.swing.model2.style.brewer.editor;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.layer.style.Stylable;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.source.visitor.SourceAdapter;
import org.welnoren.swing.model2.style.brewer.editor.feature.FeatureBrewerStyleEditorUtils;
import org.welnoren.swing.model2.style.brewer.editor.raster.RasterBrewerStyleEditorUtils;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

/** This class implements a lightweight brewer style editor with minimal dependencies on 
 * the composition tree of the calling client code to have interoperability with 
 * the classification source.
 * 
 * 
 */
public class BrewerStyleEditor extends SourceAdapter {

	/*
	 * The stylable object (layer, canvas, etc.) where the style properties should be set.
	 */
	private final Stylable stylable;
	
	/*
	 * The title of the editor dialog.
	 */
	private final String title;
	
	/**
	 * Event that triggered editing; its source gets the wait cursor and is used to find the owner
	 * window for dialogs.
	 */
	private final ActionEvent e;
	
	@Override
	public void visit(FeatureSource featureSource) {
		// Any failure is shown in a dialog and not rethrown. The finally block still resets the
		// cursor even though the catch block returns.
		try {
			WindowUtilities.setCursor(e.getSource(),Cursor.WAIT_CURSOR);
			FeatureBrewerStyleEditorUtils.editFeatureBrewerStyle(stylable, featureSource, title, e);
		} catch (Exception ex) {
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()),ex);
			return;
		} finally {
			WindowUtilities.setCursor(e.getSource(),Cursor.DEFAULT_CURSOR);
		}
	}
	
	@Override
	public void visit(RasterSource rasterSource) {
		// Same error and cursor handling as the feature case.
		try {
			WindowUtilities.setCursor(e.getSource(),Cursor.WAIT_CURSOR);
			RasterBrewerStyleEditorUtils.editRasterBrewerStyle(stylable, rasterSource, title, e);
		} catch (Exception ex) {
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()),ex);
			return;
		} finally {
			WindowUtilities.setCursor(e.getSource(),Cursor.DEFAULT_CURSOR);
		}
	}

	public BrewerStyleEditor(Stylable stylable, final String title, final ActionEvent e) {
		this.stylable = stylable;
		this.title = title;
		this.e = e;
	}

}
