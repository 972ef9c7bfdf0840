/*
 * Narrows the generic filter process so its featurable process is the GeoTools one.
 */
package org.welnoren.geotools.model.process.filter;

import org.welnoren.geotools.model.process.FeaturableProcess;

public interface FilterProcess extends org.welnoren.model.process.filter.FilterProcess {

	@Override
	FeaturableProcess getFeaturableProcess();
}
