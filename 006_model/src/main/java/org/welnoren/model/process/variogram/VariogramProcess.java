package org.welnoren.model.process.variogram;

import org.welnoren.model.process.FeaturableProcess;

/**
 * The variogram of an attribute of features, and the model fitted to it.
 */
public interface VariogramProcess {

	FeaturableProcess getFeaturableProcess();

	Fitting getFitting();
}
