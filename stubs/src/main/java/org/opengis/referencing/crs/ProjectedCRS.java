// Stand-in for GeoAPI's org.opengis.referencing.crs.ProjectedCRS (planar, projected).
package org.opengis.referencing.crs;

public interface ProjectedCRS extends CoordinateReferenceSystem {
}
