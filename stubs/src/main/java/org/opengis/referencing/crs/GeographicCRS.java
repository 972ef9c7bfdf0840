// Stand-in for GeoAPI's org.opengis.referencing.crs.GeographicCRS (longitude/latitude).
package org.opengis.referencing.crs;

public interface GeographicCRS extends CoordinateReferenceSystem {
}
