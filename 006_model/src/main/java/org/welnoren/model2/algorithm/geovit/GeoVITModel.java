/*
 * Holds one Plot, Canopy, Yield and Sampling bean for a GeoVIT session. Each is created once with
 * its default settings. Every getter returns the same live instance, so callers edit the settings
 * in place and listen on each bean separately.
 */
package org.welnoren.model2.algorithm.geovit;

import org.welnoren.model2.algorithm.geovit.canopy.Canopy;
import org.welnoren.model2.algorithm.geovit.plot.Plot;
import org.welnoren.model2.algorithm.geovit.sampling.Sampling;
import org.welnoren.model2.algorithm.geovit.yield.Yield;

public class GeoVITModel implements GeoVIT {

	/**
	 * The fields are final, so these instances are never replaced and listeners attached to them
	 * stay valid for the whole session.
	 */
	private final Plot plot = new Plot();
	private final Canopy canopy = new Canopy();
	private final Yield yield = new Yield();
	private final Sampling sampling = new Sampling();

	@Override
	public Plot getPlot() {
		return plot;
	}

	@Override
	public Canopy getCanopy() {
		return canopy;
	}

	@Override
	public Yield getYield() {
		return yield;
	}

	@Override
	public Sampling getSampling() {
		return sampling;
	}
}
