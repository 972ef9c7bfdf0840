package org.welnoren.model2.algorithm.zoning.neighborhood;

import org.locationtech.jts.geom.Geometry;

/**
 * Rule telling whether two zoning cells are neighbours.
 */
public interface Neighborhood extends Cloneable {

	boolean isNeighbor(Geometry cell, Geometry otherCell);

	Neighborhood clone();
}
