// Stand-in for GeoTools' org.geotools.referencing.crs.AbstractCRS: a CRS known by its name, its
// EPSG code (may be null) and its WKT text. No transformation between systems is offered.
package org.geotools.referencing.crs;

import java.util.Objects;

import org.geotools.referencing.NamedIdentifier;
import org.opengis.referencing.ReferenceIdentifier;
import org.opengis.referencing.crs.CoordinateReferenceSystem;

public abstract class AbstractCRS implements CoordinateReferenceSystem {

	private final String name;
	private final Integer epsgCode;
	private final String wkt;

	protected AbstractCRS(String name, Integer epsgCode, String wkt) {
		this.name = name;
		this.epsgCode = epsgCode;
		this.wkt = wkt;
	}

	@Override
	public ReferenceIdentifier getName() {
		return new NamedIdentifier(null, name);
	}

	public Integer getEpsgCode() {
		return epsgCode;
	}

	@Override
	public String toWKT() {
		return wkt;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof AbstractCRS) || o.getClass() != getClass()) {
			return false;
		}
		AbstractCRS other = (AbstractCRS) o;
		return epsgCode != null ? epsgCode.equals(other.epsgCode) : other.epsgCode == null && wkt.equals(other.wkt);
	}

	@Override
	public int hashCode() {
		return Objects.hash(epsgCode, epsgCode == null ? wkt : null);
	}

	@Override
	public String toString() {
		return wkt;
	}
}
