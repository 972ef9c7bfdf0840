package org.welnoren.model.process;

import org.locationtech.jts.geom.Point;
import org.welnoren.model.Attribute;
import org.welnoren.model.FeaturableLayer;

/**
 * A project (v1) process on an attribute of the features of a layer.
 */
public interface FeaturableProcess {

	FeaturableLayer getSourceLayer();

	Attribute getAttribute();

	/** The locations of the features, in the order of their data. */
	Iterable<Point> getLocations();
}
