// Stand-in for GeoTools' org.geotools.coverage.CoverageFactoryFinder.
package org.geotools.coverage;

import org.geotools.coverage.grid.GridCoverageFactory;
import org.geotools.util.factory.Hints;

/**
 * The hints are ignored; one shared factory is always returned.
 */
public final class CoverageFactoryFinder {

	private static final GridCoverageFactory FACTORY = new GridCoverageFactory();

	private CoverageFactoryFinder() {
	}

	public static GridCoverageFactory getGridCoverageFactory(Hints hints) {
		return FACTORY;
	}
}
