// Stand-in for GeoTools' org.geotools.factory.CommonFactoryFinder: the filter factory.
package org.geotools.factory;

import org.geotools.filter.FilterFactoryImpl;
import org.geotools.util.factory.Hints;
import org.opengis.filter.FilterFactory2;

public final class CommonFactoryFinder {

	private static final FilterFactory2 FILTER_FACTORY = new FilterFactoryImpl();

	private CommonFactoryFinder() {
	}

	public static FilterFactory2 getFilterFactory2(Hints hints) {
		// Hints are ignored here; GeoTools uses them in its lookup.
		return FILTER_FACTORY;
	}

	public static FilterFactory2 getFilterFactory2() {
		return FILTER_FACTORY;
	}
}
