package org.welnoren.swing.r.variogram.fitting;

import com.jgoodies.binding.beans.Model;

import org.rosuda.REngine.REngine;
import org.util.spring.BeanProvider;
import org.welnoren.model.process.variogram.Fitting;
import org.welnoren.r.variogram.VariogramResult;
import org.welnoren.r.variogram.fitting.FittingCommand;
import org.welnoren.r.variogram.fitting.FittingResult;

/**
 * Fits the fitting's model to the variogram, starting from the fitting's values.
 */
@SuppressWarnings("serial")
public class FittingComputerModel extends Model {

	public static final String PROPERTY_VARIOGRAM_RESULT = "variogramResult";
	public static final String PROPERTY_FITTING_RESULT = "fittingResult";

	private final Fitting fitting;
	private VariogramResult variogramResult = VariogramResult.EMPTY;
	private FittingResult fittingResult = FittingResult.EMPTY;

	public FittingComputerModel(Fitting fitting) {
		this.fitting = fitting;
	}

	protected Fitting getFitting() {
		return fitting;
	}

	protected FittingResult fit(REngine rEngine) throws Exception {
		return FittingCommand.fit(rEngine, getVariogramResult(), fitting.getMethod(), fitting.getNugget(),
				fitting.getSill(), fitting.getRange());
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
