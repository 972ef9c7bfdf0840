package org.welnoren.model2.coordinate_system.epsg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.measure.Unit;

import si.uom.NonSI;
import tech.units.indriya.AbstractUnit;
import tech.units.indriya.unit.Units;

/**
 * The EPSG coordinate systems the program offers, read once from epsg.csv next to this class
 * (lines "code;unit;name", unit being metre, degree or one).
 */
public final class EpsgDatabase {

	private static final String RESOURCE = "epsg.csv";

	private static Map<Integer, String[]> entries;

	private EpsgDatabase() {
	}

	private static synchronized Map<Integer, String[]> getEntries() {
		if (entries == null) {
			Map<Integer, String[]> map = new LinkedHashMap<Integer, String[]>();
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(
					EpsgDatabase.class.getResourceAsStream(RESOURCE), StandardCharsets.UTF_8))) {
				String line;
				while ((line = reader.readLine()) != null) {
					String[] fields = line.split(";", 3);
					if (fields.length == 3 && !line.startsWith("#")) {
						map.put(Integer.valueOf(fields[0].trim()), new String[] { fields[1].trim(), fields[2].trim() });
					}
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			entries = Collections.unmodifiableMap(map);
		}
		return entries;
	}

	/** The listed codes, in the order of the file. */
	public static List<Integer> getCodes() {
		return new ArrayList<Integer>(getEntries().keySet());
	}

	public static boolean contains(int code) {
		return getEntries().containsKey(code);
	}

	/** The name of the system, or "" for a code not listed. */
	public static String getDescription(int code) {
		String[] entry = getEntries().get(code);
		return entry == null ? "" : entry[1];
	}

	public static Unit<?> getUnit(int code) {
		String[] entry = getEntries().get(code);
		String unit = entry == null ? "metre" : entry[0];
		switch (unit) {
		case "degree":
			return NonSI.DEGREE_ANGLE;
		case "one":
			return AbstractUnit.ONE;
		default:
			return Units.METRE;
		}
	}
}
