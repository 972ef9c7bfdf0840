package org.welnoren.model2.algorithm.geovit.sampling.source;

/**
 * The interpolated canopy or yield raster of the session.
 */
public enum Sources implements Source {
	CANOPY, YIELD
}
