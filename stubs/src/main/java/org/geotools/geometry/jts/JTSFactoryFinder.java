// Stand-in for GeoTools' org.geotools.geometry.jts.JTSFactoryFinder: the shared JTS geometry factory.
package org.geotools.geometry.jts;

import org.geotools.util.factory.Hints;
import org.locationtech.jts.geom.GeometryFactory;

public final class JTSFactoryFinder {

	private static final GeometryFactory FACTORY = new GeometryFactory();

	private JTSFactoryFinder() {
	}

	public static GeometryFactory getGeometryFactory(Hints hints) {
		// Hints are ignored; GeoTools picks a factory to match them.
		return FACTORY;
	}

	public static GeometryFactory getGeometryFactory() {
		return FACTORY;
	}
}
