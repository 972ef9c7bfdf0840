/*
 * Treats cells as neighbours whenever their geometries intersect, so a shared corner point is
 * enough.
 */
package org.welnoren.model2.algorithm.zoning.neighborhood.all;

import org.locationtech.jts.geom.Geometry;
import org.springframework.stereotype.Component;
import org.welnoren.model2.algorithm.zoning.neighborhood.Neighborhood;

/**
 * Cells touching each other, even at a single vertex, are neighbours.
 */
@Component("allNeighbors")
public class AllNeighbors implements Neighborhood {

	@Override
	public boolean isNeighbor(Geometry cell, Geometry otherCell) {
		return cell.intersects(otherCell);
	}

	@Override
	public AllNeighbors clone() {
		// The class holds no state, so the instance serves as its own clone, and all instances are
		// equal.
		return this;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof AllNeighbors;
	}

	@Override
	public int hashCode() {
		return AllNeighbors.class.hashCode();
	}
}
