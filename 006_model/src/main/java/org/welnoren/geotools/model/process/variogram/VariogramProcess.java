/*
 * Narrows the generic variogram process so its featurable process is the GeoTools one.
 */
package org.welnoren.geotools.model.process.variogram;

import org.welnoren.geotools.model.process.FeaturableProcess;

public interface VariogramProcess extends org.welnoren.model.process.variogram.VariogramProcess {

	@Override
	FeaturableProcess getFeaturableProcess();
}
