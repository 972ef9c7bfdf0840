package org.welnoren.swing.r.variogram.fitting;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import org.rosuda.REngine.REngine;
import org.util.spring.BeanProvider;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;
import org.util.swing.jgoodies.binding.beans.ActionModel;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model.process.variogram.Fitting;
import org.welnoren.r.variogram.VariogramResult;
import org.welnoren.r.variogram.fitting.FittingCommand;
import org.welnoren.r.variogram.fitting.FittingResult;

/**
 * The default fitting: the fitting's model fitted from first values taken from the variogram. Its
 * values then become the fitting's, for the user to adjust. As an action, it fits again.
 */
@SuppressWarnings("serial")
public class DefaultFittingComputerModel extends ActionModel {

	public static final String PROPERTY_VARIOGRAM_RESULT = "variogramResult";
	public static final String PROPERTY_FITTING_RESULT = "fittingResult";

	private final Fitting fitting;
	private VariogramResult variogramResult = VariogramResult.EMPTY;
	private FittingResult fittingResult = FittingResult.EMPTY;

	public DefaultFittingComputerModel(Fitting fitting) {
		super(WelnorenLocale.getWelnorenString("DefaultFitting.text"));
		this.fitting = fitting;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			compute();
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()), exception);
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}

	public void compute() throws Exception {
		FittingResult result = FittingCommand.fit(BeanProvider.getBean("rEngine", REngine.class), variogramResult,
				fitting.getMethod(), null, null, null);
		setFittingResult(result);
		if (!result.isEmpty()) {
			fitting.setMethod(result.getMethod());
			fitting.setNugget(result.getNugget());
			fitting.setSill(result.getSill());
			fitting.setRange(result.getRange());
		}
	}

	public VariogramResult getVariogramResult() {
		return variogramResult;
	}

	public void setVariogramResult(VariogramResult variogramResult) {
		VariogramResult oldVariogramResult = this.variogramResult;
		this.variogramResult = variogramResult;
		firePropertyChange(PROPERTY_VARIOGRAM_RESULT, oldVariogramResult, variogramResult);
	}

	public FittingResult getFittingResult() {
		return fittingResult;
	}

	public void setFittingResult(FittingResult fittingResult) {
		FittingResult oldFittingResult = this.fittingResult;
		this.fittingResult = fittingResult;
		firePropertyChange(PROPERTY_FITTING_RESULT, oldFittingResult, fittingResult);
	}
}
