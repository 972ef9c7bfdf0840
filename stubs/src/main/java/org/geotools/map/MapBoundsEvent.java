// Stand-in for GeoTools' org.geotools.map.MapBoundsEvent: the viewport (the source) changed its
// area or CRS.
package org.geotools.map;

import java.util.EventObject;

import org.geotools.geometry.jts.ReferencedEnvelope;
import org.opengis.referencing.crs.CoordinateReferenceSystem;

/**
 * This stub has no event type, unlike GeoTools, whose event tells whether the bounds, the CRS or
 * both changed.
 */
public class MapBoundsEvent extends EventObject {

	private final ReferencedEnvelope oldAreaOfInterest;
	private final ReferencedEnvelope newAreaOfInterest;

	public MapBoundsEvent(MapViewport source, ReferencedEnvelope oldAreaOfInterest,
			ReferencedEnvelope newAreaOfInterest) {
		super(source);
		this.oldAreaOfInterest = oldAreaOfInterest;
		this.newAreaOfInterest = newAreaOfInterest;
	}

	public ReferencedEnvelope getOldAreaOfInterest() {
		return oldAreaOfInterest;
	}

	public ReferencedEnvelope getNewAreaOfInterest() {
		return newAreaOfInterest;
	}

	public CoordinateReferenceSystem getOldCoordinateReferenceSystem() {
		return oldAreaOfInterest.getCoordinateReferenceSystem();
	}

	public CoordinateReferenceSystem getNewCoordinateReferenceSystem() {
		return newAreaOfInterest.getCoordinateReferenceSystem();
	}
}
