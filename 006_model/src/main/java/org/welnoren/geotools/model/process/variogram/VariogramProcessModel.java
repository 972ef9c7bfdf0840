package org.welnoren.geotools.model.process.variogram;

import com.jgoodies.binding.beans.Model;

import org.welnoren.geotools.model.process.FeaturableProcess;
import org.welnoren.model.process.variogram.Fitting;

/**
 * The variogram of an attribute of a project layer's features and the model fitted to it.
 */
@SuppressWarnings("serial")
public class VariogramProcessModel extends Model implements VariogramProcess {

	private final FeaturableProcess featurableProcess;
	private final Fitting fitting = new Fitting();

	public VariogramProcessModel(FeaturableProcess featurableProcess) {
		this.featurableProcess = featurableProcess;
	}

	@Override
	public FeaturableProcess getFeaturableProcess() {
		return featurableProcess;
	}

	@Override
	public Fitting getFitting() {
		return fitting;
	}
}
