/*
 * Presents a VariogramComputerModel and offers one lazily created Swing action that runs the
 * model's computation. On success the variogram adapter's changed state is reset. On any exception
 * the model's result is set to the empty result and the error is shown in a dialog over the
 * source's window.
 */
package org.welnoren.swing.r.variogram;

import com.jgoodies.binding.PresentationModel;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.r.variogram.VariogramComputerModel;
import org.welnoren.r.variogram.VariogramResult;

@SuppressWarnings("serial")
public class VariogramComputerAdapter extends PresentationModel<VariogramComputerModel> {

	private final VariogramAdapter variogramAdapter;
	private Action variogramComputerAction;

	public VariogramComputerAdapter(VariogramComputerModel variogramComputerModel, VariogramAdapter variogramAdapter) {
		super(variogramComputerModel);
		this.variogramAdapter = variogramAdapter;
	}

	/**
	 * Computes the variogram with the current options.
	 */
	public Action getVariogramComputerAction() {
		// The action is created on first request and then reused, so every caller gets the same
		// action instance.
		if (variogramComputerAction == null) {
			variogramComputerAction = new AbstractAction(WelnorenLocale.getWelnorenString("Compute.text")) {
				@Override
				public void actionPerformed(ActionEvent e) {
					try {
						WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
						getBean().compute();
						// This is reached only when compute returns without throwing, so a failed
						// computation leaves the changed state as it was.
						variogramAdapter.resetChanged();
					} catch (Exception exception) {
						getBean().setResult(VariogramResult.EMPTY);
						JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()),
								exception);
					} finally {
						// Restoring the cursor in finally clears the wait cursor whether the
						// computation succeeded or failed.
						WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
					}
				}
			};
		}
		return variogramComputerAction;
	}
}
