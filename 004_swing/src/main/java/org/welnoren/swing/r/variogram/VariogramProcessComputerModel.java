/*
 * Recomputes everything that depends on the process's data: setData passes the numbers to the
 * variogram computer, recomputes it, clears the variogram adapter's changed state and then
 * recomputes the default fitting. An optional source component gets a wait cursor during this work
 * and is the parent of any error dialog. Failures during computation replace the affected result
 * with its EMPTY value and are reported in a dialog.
 */
package org.welnoren.swing.r.variogram;

import com.jgoodies.binding.beans.Model;

import java.awt.Component;
import java.awt.Cursor;
import java.util.List;

import org.welnoren.model.process.variogram.VariogramProcess;
import org.welnoren.r.variogram.VariogramComputerModel;
import org.welnoren.r.variogram.VariogramResult;
import org.welnoren.r.variogram.fitting.FittingResult;
import org.welnoren.swing.r.variogram.fitting.DefaultFittingComputerModel;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class VariogramProcessComputerModel extends Model {

	/**
	 * Name of the bound property that VariogramProcessAdapter connects the data model to.
	 */
	public static final String PROPERTY_DATA = "data";

	/**
	 * Optional; when it is null, the cursor is left alone and error dialogs get a null parent.
	 */
	private Component source;
	private final VariogramComputerModel variogramComputerModel;
	private final VariogramAdapter variogramAdapter;
	private final DefaultFittingComputerModel defaultFittingComputerModel;

	public VariogramProcessComputerModel(
			VariogramComputerModel variogramComputerModel,
			VariogramAdapter variogramAdapter,
			DefaultFittingComputerModel defaultFittingComputerModel) {
		this.variogramComputerModel = variogramComputerModel;
		this.variogramAdapter = variogramAdapter;
		this.defaultFittingComputerModel = defaultFittingComputerModel;
	}

	/**
	 * Takes the collaborators from the adapter, which creates them on first request.
	 */
	public VariogramProcessComputerModel(
			VariogramProcessAdapter<? extends VariogramProcess> variogramProcessAdapter) {
		this(variogramProcessAdapter.getVariogramComputerModel(),
				variogramProcessAdapter.getVariogramAdapter(),
				variogramProcessAdapter.getDefaultFittingComputerModel());
	}

	private DefaultFittingComputerModel getDefaultFittingComputerModel() {
		return defaultFittingComputerModel;
	}

	public Component getSource() {
		return source;
	}

	private VariogramAdapter getVariogramAdapter() {
		return variogramAdapter;
	}

	private VariogramComputerModel getVariogramComputerModel() {
		return variogramComputerModel;
	}

	private Component getWindowAncestor() {
		return hasSource() ? SwingUtilities.getWindowAncestor(getSource()) : null;
	}

	private boolean hasSource() {
		return getSource() != null;
	}

	public void setData(List<Number> data) {
		// The data is stored before the try, so an error from this call is not caught here.
		getVariogramComputerModel().setData(data);
		try {
			if (hasSource()) {
				WindowUtilities.setCursor(getSource(), Cursor.WAIT_CURSOR);
			}
			getVariogramComputerModel().compute();
			getVariogramAdapter().resetChanged();
			// A fitting failure is handled separately, so the new variogram stays while the
			// fitting result becomes EMPTY.
			try {
				getDefaultFittingComputerModel().compute();
			} catch (Exception exception) {
				getDefaultFittingComputerModel().setFittingResult(
						FittingResult.EMPTY);
				JOptionPaneException.showExceptionDialog(getWindowAncestor(), exception);
			}
		} catch (Exception exception) {
			// A variogram failure empties its result, and in that case the default fitting is not
			// computed.
			getVariogramComputerModel().setResult(VariogramResult.EMPTY);
			JOptionPaneException.showExceptionDialog(getWindowAncestor(), exception);
		} finally {
			// The default cursor is restored on every path, including after a failure.
			if (hasSource()) {
				WindowUtilities.setCursor(getSource(), Cursor.DEFAULT_CURSOR);
			}
		}
	}

	public void setSource(Component source) {
		this.source = source;
	}
}
