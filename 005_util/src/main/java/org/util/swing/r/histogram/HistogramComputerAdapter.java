/*
 * Recomputes the histogram on any property change except a change of the result itself. It shows a
 * wait cursor through the source during the computation and an exception dialog, parented by the
 * source's window, if the computation fails.
 */
package org.util.swing.r.histogram;

import java.awt.Cursor;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.util.r.histogram.HistogramComputerModel;
import org.util.r.histogram.HistogramModel;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

/**
 * Computes the histogram again when the data or the number of classes changes.
 */
public class HistogramComputerAdapter implements PropertyChangeListener {

	private final HistogramComputerModel histogramComputerModel;
	private final Object source;

	public HistogramComputerAdapter(HistogramComputerModel histogramComputerModel, Object source) {
		this.histogramComputerModel = histogramComputerModel;
		this.source = source;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Skipping the result property stops a finished computation, which changes the result,
		// from starting another one.
		if (HistogramModel.PROPERTY_RESULT.equals(evt.getPropertyName())) {
			return;
		}
		try {
			WindowUtilities.setCursor(source, Cursor.WAIT_CURSOR);
			histogramComputerModel.compute();
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(source), exception);
		} finally {
			// This is in finally so the cursor returns to default after a success and after a
			// failure alike.
			WindowUtilities.setCursor(source, Cursor.DEFAULT_CURSOR);
		}
	}

	public void release() {
	}
}
