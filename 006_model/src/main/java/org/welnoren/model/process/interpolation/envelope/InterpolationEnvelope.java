package org.welnoren.model.process.interpolation.envelope;

import java.io.Serializable;

import org.locationtech.jts.geom.Polygon;

/**
 * The polygon an interpolation is computed in.
 */
public interface InterpolationEnvelope extends Serializable {

	Polygon getPolygon();
}
