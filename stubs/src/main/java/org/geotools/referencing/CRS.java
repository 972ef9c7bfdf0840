// Stand-in for GeoTools' org.geotools.referencing.CRS: coordinate reference systems by EPSG code
// (the geographic and UTM systems of WGS 84, SIRGAS 2000, ETRS89 and RGF93 with Lambert-93) and
// from WKT text such as a shapefile's .prj. No reprojection.
package org.geotools.referencing;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.geotools.referencing.crs.AbstractCRS;
import org.geotools.referencing.crs.DefaultGeographicCRS;
import org.geotools.referencing.crs.DefaultProjectedCRS;
import org.opengis.referencing.FactoryException;
import org.opengis.referencing.crs.CoordinateReferenceSystem;

public final class CRS {

	private CRS() {
	}

	private static Map<Integer, AbstractCRS> known;

	private static String authority(int code) {
		return ",AUTHORITY[\"EPSG\",\"" + code + "\"]]";
	}

	private static String geogcs(String name, String datum, String spheroid, String ellipsoid) {
		return "GEOGCS[\"" + name + "\",DATUM[\"" + datum + "\",SPHEROID[\"" + spheroid + "\"," + ellipsoid
				+ "]],PRIMEM[\"Greenwich\",0],UNIT[\"degree\",0.0174532925199433]";
	}

	private static void geographic(Map<Integer, AbstractCRS> map, int code, String geogcs, String name) {
		map.put(code, new DefaultGeographicCRS(name, code, geogcs + authority(code)));
	}

	private static void projected(Map<Integer, AbstractCRS> map, int code, String name, String geogcs,
			String projection) {
		map.put(code, new DefaultProjectedCRS(name, code, "PROJCS[\"" + name + "\"," + geogcs + "]," + projection
				+ ",UNIT[\"metre\",1]" + authority(code)));
	}

	private static String utm(int zone, boolean south) {
		return "PROJECTION[\"Transverse_Mercator\"],PARAMETER[\"latitude_of_origin\",0],PARAMETER[\"central_meridian\","
				+ (zone * 6 - 183) + "],PARAMETER[\"scale_factor\",0.9996],PARAMETER[\"false_easting\",500000],"
				+ "PARAMETER[\"false_northing\"," + (south ? 10000000 : 0) + "]";
	}

	private static synchronized Map<Integer, AbstractCRS> known() {
		if (known == null) {
			Map<Integer, AbstractCRS> map = new LinkedHashMap<>();
			map.put(4326, DefaultGeographicCRS.WGS84);
			String wgs84 = geogcs("WGS 84", "WGS_1984", "WGS 84", "6378137,298.257223563");
			String grs80 = "6378137,298.257222101";
			String sirgas = geogcs("SIRGAS 2000", "Sistema_de_Referencia_Geocentrico_para_las_AmericaS_2000",
					"GRS 1980", grs80);
			String etrs89 = geogcs("ETRS89", "European_Terrestrial_Reference_System_1989", "GRS 1980", grs80);
			String rgf93 = geogcs("RGF93", "Reseau_Geodesique_Francais_1993", "GRS 1980", grs80);
			geographic(map, 4674, sirgas, "SIRGAS 2000");
			geographic(map, 4258, etrs89, "ETRS89");
			geographic(map, 4171, rgf93, "RGF93");
			for (int zone = 1; zone <= 60; zone++) {
				projected(map, 32600 + zone, "WGS 84 / UTM zone " + zone + "N", wgs84, utm(zone, false));
				projected(map, 32700 + zone, "WGS 84 / UTM zone " + zone + "S", wgs84, utm(zone, true));
			}
			for (int zone = 18; zone <= 25; zone++) {
				projected(map, 31960 + zone, "SIRGAS 2000 / UTM zone " + zone + "S", sirgas, utm(zone, true));
			}
			for (int zone = 28; zone <= 38; zone++) {
				projected(map, 25800 + zone, "ETRS89 / UTM zone " + zone + "N", etrs89, utm(zone, false));
			}
			projected(map, 2154, "RGF93 / Lambert-93", rgf93,
					"PROJECTION[\"Lambert_Conformal_Conic_2SP\"],PARAMETER[\"standard_parallel_1\",49],"
							+ "PARAMETER[\"standard_parallel_2\",44],PARAMETER[\"latitude_of_origin\",46.5],"
							+ "PARAMETER[\"central_meridian\",3],PARAMETER[\"false_easting\",700000],"
							+ "PARAMETER[\"false_northing\",6600000]");
			known = map;
		}
		return known;
	}

	/** Decodes "EPSG:32722" (or "32722"). */
	public static CoordinateReferenceSystem decode(String code) throws FactoryException {
		String c = code.trim().toUpperCase(Locale.ROOT);
		if (c.startsWith("EPSG:")) {
			c = c.substring(5).trim();
		}
		try {
			AbstractCRS crs = known().get(Integer.valueOf(c));
			if (crs != null) {
				return crs;
			}
		} catch (NumberFormatException e) {
			// falls through to the exception below
		}
		// GeoTools throws the subclass NoSuchAuthorityCodeException here; this stub throws a plain
		// FactoryException.
		throw new FactoryException("No code \"" + code + "\" from authority \"EPSG\"");
	}

	public static CoordinateReferenceSystem decode(String code, boolean longitudeFirst) throws FactoryException {
		// The axis order flag is ignored, whereas GeoTools forces longitude first when it is true.
		return decode(code);
	}

	private static final Pattern AUTHORITY = Pattern.compile("AUTHORITY\\[\\s*\"EPSG\"\\s*,\\s*\"?(\\d+)\"?\\s*\\]\\s*\\]\\s*$");
	private static final Pattern HEAD = Pattern.compile("^\\s*(\\w+)\\s*\\[\\s*\"([^\"]*)\"");

	/** Parses WKT 1 (OGC or ESRI flavour, as found in .prj files). */
	public static CoordinateReferenceSystem parseWKT(String wkt) throws FactoryException {
		// This reads only the leading keyword and name and keeps the text as given. GeoTools
		// parses the whole definition and rejects malformed WKT.
		Matcher head = HEAD.matcher(wkt);
		if (!head.find()) {
			throw new FactoryException("Not a WKT CRS: " + wkt);
		}
		String keyword = head.group(1).toUpperCase(Locale.ROOT);
		String name = head.group(2);
		Matcher authority = AUTHORITY.matcher(wkt.trim());
		// Without an AUTHORITY element, this stub guesses the code from the name, which the
		// GeoTools parser does not do.
		Integer code = authority.find() ? Integer.valueOf(authority.group(1)) : lookup(name);
		if (keyword.startsWith("PROJ")) {
			return new DefaultProjectedCRS(name, code, wkt.trim());
		} else if (keyword.startsWith("GEOG")) {
			return new DefaultGeographicCRS(name, code, wkt.trim());
		}
		throw new FactoryException("Unsupported WKT CRS: " + keyword);
	}

	private static String normalize(String name) {
		String n = name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
		n = n.replace("wgs1984", "wgs84").replace("rgf1993", "rgf93").replace("etrs1989", "etrs89");
		return n.startsWith("gcs") ? n.substring(3) : n;
	}

	private static Integer lookup(String name) {
		String n = normalize(name);
		for (AbstractCRS crs : known().values()) {
			if (normalize(crs.getName().getCode()).equals(n)) {
				return crs.getEpsgCode();
			}
		}
		return null;
	}

	/** The EPSG code of a CRS, or null when it is not known. */
	public static Integer lookupEpsgCode(CoordinateReferenceSystem crs, boolean fullScan) {
		// fullScan is ignored, and an unknown code is matched only by normalised name against the
		// built-in table, not searched in an EPSG database.
		if (crs instanceof AbstractCRS && ((AbstractCRS) crs).getEpsgCode() != null) {
			return ((AbstractCRS) crs).getEpsgCode();
		}
		return crs == null ? null : lookup(crs.getName().getCode());
	}

	/** "EPSG:code" when the code is known, else the CRS name. */
	public static String toSRS(CoordinateReferenceSystem crs) {
		Integer code = lookupEpsgCode(crs, false);
		return code != null ? "EPSG:" + code : crs.getName().getCode();
	}

	public static boolean equalsIgnoreMetadata(Object a, Object b) {
		if (a == b) {
			return true;
		}
		if (!(a instanceof CoordinateReferenceSystem) || !(b instanceof CoordinateReferenceSystem)) {
			return false;
		}
		// Two systems compare equal only by EPSG code, or otherwise by equals on name and text,
		// not by their definitions as in GeoTools.
		Integer ca = lookupEpsgCode((CoordinateReferenceSystem) a, false);
		return ca != null ? ca.equals(lookupEpsgCode((CoordinateReferenceSystem) b, false)) : a.equals(b);
	}
}
