package org.welnoren.r.variogram;

import com.jgoodies.binding.beans.Model;

import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Point;

/**
 * Distance class boundaries of a variogram: "points" boundaries (3 to 25) evenly spaced from
 * "startDistance" to "maxDistance". Made from locations, it holds gstat's defaults: a third of the
 * diagonal of their extent, in 15 classes.
 */
public class BoundariesModel extends Model {

	public static final String PROPERTY_POINTS = "points";
	public static final String PROPERTY_START_DISTANCE = "startDistance";
	public static final String PROPERTY_MAX_DISTANCE = "maxDistance";

	private int points = 15;
	private Double startDistance;
	private Double maxDistance;

	public BoundariesModel(Iterable<Point> locations) {
		Envelope envelope = new Envelope();
		locations.forEach(location -> envelope.expandToInclude(location.getCoordinate()));
		maxDistance = Math.hypot(envelope.getWidth(), envelope.getHeight()) / 3;
		startDistance = maxDistance / points;
	}

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		int oldPoints = this.points;
		this.points = points;
		firePropertyChange(PROPERTY_POINTS, oldPoints, points);
	}

	public Double getStartDistance() {
		return startDistance;
	}

	public void setStartDistance(Double startDistance) {
		Double oldStartDistance = this.startDistance;
		this.startDistance = startDistance;
		firePropertyChange(PROPERTY_START_DISTANCE, oldStartDistance, startDistance);
	}

	public Double getMaxDistance() {
		return maxDistance;
	}

	public void setMaxDistance(Double maxDistance) {
		Double oldMaxDistance = this.maxDistance;
		this.maxDistance = maxDistance;
		firePropertyChange(PROPERTY_MAX_DISTANCE, oldMaxDistance, maxDistance);
	}

	/**
	 * R's vector of the boundaries.
	 */
	public String toRBoundaries() {
		return String.format("seq(%s, %s, length.out = %d)", startDistance, maxDistance, points);
	}
}
