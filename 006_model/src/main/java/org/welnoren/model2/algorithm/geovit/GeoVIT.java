package org.welnoren.model2.algorithm.geovit;

import org.welnoren.model2.algorithm.geovit.canopy.Canopy;
import org.welnoren.model2.algorithm.geovit.plot.Plot;
import org.welnoren.model2.algorithm.geovit.sampling.Sampling;
import org.welnoren.model2.algorithm.geovit.yield.Yield;

/**
 * The settings of a GeoVIT session: the vine plot, its canopy and yield data and the sampling.
 */
public interface GeoVIT {

	Plot getPlot();

	Canopy getCanopy();

	Yield getYield();

	Sampling getSampling();
}
