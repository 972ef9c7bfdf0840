package org.welnoren.geotools.referencing;

import org.geotools.referencing.CRS;
import org.geotools.referencing.crs.DefaultGeographicCRS;
import org.geotools.referencing.crs.DefaultProjectedCRS;
import org.opengis.referencing.FactoryException;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.opengis.referencing.crs.GeographicCRS;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.coordinate_system.engineering.EngineeringCoordinateSystem;
import org.welnoren.model2.coordinate_system.epsg.EpsgCoordinateSystem;
import org.welnoren.model2.coordinate_system.none.NoneCoordinateSystem;

import si.uom.NonSI;
import tech.units.indriya.unit.Units;

/**
 * Converts between model2 coordinate systems and GeoTools CRS: only EPSG systems have a CRS.
 */
public class CoordinateSystemUtils {

	private CoordinateSystemUtils() {
	}

	/** The CRS of an EPSG system (known by its code only when GeoTools has no definition), else null. */
	public static CoordinateReferenceSystem getCRS(CoordinateSystem coordinateSystem) {
		if (!(coordinateSystem instanceof EpsgCoordinateSystem)) {
			return null;
		}
		EpsgCoordinateSystem epsg = (EpsgCoordinateSystem) coordinateSystem;
		try {
			return CRS.decode("EPSG:" + epsg.getCode());
		} catch (FactoryException e) {
			return epsg.getUnit().isCompatible(NonSI.DEGREE_ANGLE)
					? new DefaultGeographicCRS(epsg.getName(), epsg.getCode(), null)
					: new DefaultProjectedCRS(epsg.getName(), epsg.getCode(), null);
		}
	}

	/** EPSG when the CRS has a code, none without CRS, else an engineering system named after it. */
	public static CoordinateSystem getCoordinateSystem(CoordinateReferenceSystem crs) {
		if (crs == null) {
			return new NoneCoordinateSystem();
		}
		Integer code = CRS.lookupEpsgCode(crs, false);
		if (code != null) {
			return new EpsgCoordinateSystem(code);
		}
		return new EngineeringCoordinateSystem(crs.getName().getCode(),
				crs instanceof GeographicCRS ? NonSI.DEGREE_ANGLE : Units.METRE);
	}
}
