package org.welnoren.swing.r.variogram.fitting;

import org.rosuda.REngine.REngine;
import org.util.spring.BeanProvider;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model.process.variogram.Fitting;
import org.welnoren.r.variogram.fitting.FittingCommand;
import org.welnoren.r.variogram.fitting.FittingResult;

/**
 * The default fitting: the fitting's model fitted from first values taken from the variogram. Its
 * values then become the fitting's, for the user to adjust. As an action, it fits again.
 */
@SuppressWarnings("serial")
public class DefaultFittingComputerModel extends FittingComputerModel {

	public DefaultFittingComputerModel(Fitting fitting) {
		super(WelnorenLocale.getWelnorenString("DefaultFitting.text"), fitting);
	}

	@Override
	public void compute() throws Exception {
		Fitting fitting = getFitting();
		FittingResult result = FittingCommand.fit(BeanProvider.getBean("rEngine", REngine.class),
				getVariogramResult(), fitting.getMethod(), null, null, null);
		setFittingResult(result);
		if (!result.isEmpty()) {
			fitting.setMethod(result.getMethod());
			fitting.setNugget(result.getNugget());
			fitting.setSill(result.getSill());
			fitting.setRange(result.getRange());
		}
	}
}
