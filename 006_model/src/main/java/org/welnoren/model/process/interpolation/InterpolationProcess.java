package org.welnoren.model.process.interpolation;

import org.welnoren.model.FeaturableLayer;
import org.welnoren.model.process.FeaturableProcess;

/**
 * Interpolates an attribute of features on a grid: bound properties "grid" (cell size), "method",
 * "envelope" (where to interpolate) and "result".
 */
public interface InterpolationProcess {

	FeaturableProcess getFeaturableProcess();

	FeaturableLayer getSourceLayer();
}
