// Stand-in for GeoTools' org.geotools.referencing.crs.DefaultGeographicCRS.
package org.geotools.referencing.crs;

import org.opengis.referencing.crs.GeographicCRS;

public class DefaultGeographicCRS extends AbstractCRS implements GeographicCRS {

	/**
	 * GeoTools' constant is named WGS84(DD) and has no EPSG authority.
	 */
	public static final DefaultGeographicCRS WGS84 = new DefaultGeographicCRS("WGS 84", 4326,
			"GEOGCS[\"WGS 84\",DATUM[\"WGS_1984\",SPHEROID[\"WGS 84\",6378137,298.257223563]],"
					+ "PRIMEM[\"Greenwich\",0],UNIT[\"degree\",0.0174532925199433],AUTHORITY[\"EPSG\",\"4326\"]]");

	public DefaultGeographicCRS(String name, Integer epsgCode, String wkt) {
		super(name, epsgCode, wkt);
	}
}
