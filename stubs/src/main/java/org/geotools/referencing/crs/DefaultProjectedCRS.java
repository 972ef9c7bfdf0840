// Stand-in for GeoTools' org.geotools.referencing.crs.DefaultProjectedCRS.
package org.geotools.referencing.crs;

import org.opengis.referencing.crs.ProjectedCRS;

public class DefaultProjectedCRS extends AbstractCRS implements ProjectedCRS {

	public DefaultProjectedCRS(String name, Integer epsgCode, String wkt) {
		super(name, epsgCode, wkt);
	}
}
