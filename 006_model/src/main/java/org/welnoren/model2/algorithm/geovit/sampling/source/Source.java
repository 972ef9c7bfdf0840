package org.welnoren.model2.algorithm.geovit.sampling.source;

/**
 * The raster a sampling is drawn from.
 */
public interface Source {
}
