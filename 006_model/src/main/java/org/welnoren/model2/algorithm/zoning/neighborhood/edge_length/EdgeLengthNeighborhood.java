/*
 * Treats two cells as neighbours only when their boundaries overlap along a length at least equal
 * to a threshold. The threshold is a bound property that starts at 0.
 */
package org.welnoren.model2.algorithm.zoning.neighborhood.edge_length;

import com.jgoodies.common.bean.Bean;

import org.locationtech.jts.geom.Geometry;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.welnoren.model2.algorithm.zoning.neighborhood.Neighborhood;

/**
 * Cells are neighbours when the edge they share is at least "length" long (source CRS unit).
 */
@Component("edgeLengthNeighborhood")
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class EdgeLengthNeighborhood extends Bean implements Neighborhood {

	private Double length = 0D;

	public Double getLength() {
		return length;
	}

	public void setLength(Double length) {
		Double oldValue = this.length;
		this.length = length;
		firePropertyChange("length", oldValue, length);
	}

	@Override
	public boolean isNeighbor(Geometry cell, Geometry otherCell) {
		// Cells that do not intersect are rejected before the costlier boundary intersection is
		// computed.
		if (!cell.intersects(otherCell)) {
			return false;
		}
		// Cells meeting only at a vertex share a boundary of length 0 and are never neighbours,
		// even with threshold 0; e.g. squares sharing a 2-unit edge are neighbours for thresholds
		// up to 2.
		double sharedLength = cell.getBoundary().intersection(otherCell.getBoundary()).getLength();
		// A null threshold counts as 0.
		return sharedLength > 0 && sharedLength >= (length == null ? 0D : length);
	}

	@Override
	public EdgeLengthNeighborhood clone() {
		EdgeLengthNeighborhood clone = new EdgeLengthNeighborhood();
		clone.length = length;
		return clone;
	}
}
