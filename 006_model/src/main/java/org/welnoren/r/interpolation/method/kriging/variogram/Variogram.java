package org.welnoren.r.interpolation.method.kriging.variogram;

import org.welnoren.model.process.variogram.Fitting;

/**
 * The variogram model a kriging uses.
 */
public interface Variogram {

	Fitting getFitting();
}
