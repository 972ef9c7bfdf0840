/*
 * Holds the variogram result to fit and the latest fitting result as bound properties, and
 * computes the fit through the R engine that the bean provider supplies under the name rEngine.
 * The fit starts from the method, nugget, sill and range of the Fitting passed in. compute stores
 * the outcome with a property change, so bound views update. As an action it runs compute under a
 * wait cursor and reports exceptions in a dialog. Subclasses can override compute or fit, and they
 * can name the action through the protected constructor.
 */
package org.welnoren.swing.r.variogram.fitting;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import org.rosuda.REngine.REngine;
import org.util.spring.BeanProvider;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;
import org.util.swing.jgoodies.binding.beans.ActionModel;
import org.welnoren.model.process.variogram.Fitting;
import org.welnoren.r.variogram.VariogramResult;
import org.welnoren.r.variogram.fitting.FittingCommand;
import org.welnoren.r.variogram.fitting.FittingResult;

/**
 * Fits the fitting's model to the variogram, starting from the fitting's values. As an action, it
 * computes again.
 */
@SuppressWarnings("serial")
public class FittingComputerModel extends ActionModel {

	public static final String PROPERTY_VARIOGRAM_RESULT = "variogramResult";
	public static final String PROPERTY_FITTING_RESULT = "fittingResult";

	private final Fitting fitting;
	/**
	 * Both results start as their EMPTY values rather than null, so the getters return a usable
	 * object before any setter runs.
	 */
	private VariogramResult variogramResult = VariogramResult.EMPTY;
	private FittingResult fittingResult = FittingResult.EMPTY;

	public FittingComputerModel(Fitting fitting) {
		this(null, fitting);
	}

	protected FittingComputerModel(String name, Fitting fitting) {
		super(name);
		this.fitting = fitting;
	}

	protected Fitting getFitting() {
		return fitting;
	}

	/**
	 * This is an overridable hook. By default it passes the fitting's current values to the R fit
	 * as the starting point.
	 */
	protected FittingResult fit(REngine rEngine) throws Exception {
		return FittingCommand.fit(rEngine, getVariogramResult(), fitting.getMethod(), fitting.getNugget(),
				fitting.getSill(), fitting.getRange());
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			compute();
		} catch (Exception exception) {
			// A failure leaves the previous fitting result in place, because setFittingResult is
			// reached only when fit returns normally.
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()), exception);
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}

	public void compute() throws Exception {
		setFittingResult(fit(BeanProvider.getBean("rEngine", REngine.class)));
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
