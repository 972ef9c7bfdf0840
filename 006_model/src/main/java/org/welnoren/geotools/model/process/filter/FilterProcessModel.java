/*
 * Reuses the generic filter process model and narrows the getter with a cast, which relies on the
 * GeoTools process given to the constructor.
 */
package org.welnoren.geotools.model.process.filter;

import org.welnoren.geotools.model.process.FeaturableProcess;

@SuppressWarnings("serial")
public class FilterProcessModel extends org.welnoren.model.process.filter.FilterProcessModel implements FilterProcess {

	public FilterProcessModel(FeaturableProcess featurableProcess) {
		super(featurableProcess);
	}

	@Override
	public FeaturableProcess getFeaturableProcess() {
		return (FeaturableProcess) super.getFeaturableProcess();
	}
}
