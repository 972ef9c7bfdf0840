package org.welnoren.model2.coordinate_system.chooser.item;

import java.util.ArrayList;
import java.util.List;

import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.coordinate_system.epsg.EpsgCoordinateSystem;
import org.welnoren.model2.coordinate_system.epsg.EpsgDatabase;
import org.welnoren.model2.coordinate_system.generic.GenericCoordinateSystem;

public class CoordinateSystemItemUtils {

	/** The chooser code of the generic cartesian system (and of engineering or no system). */
	public static final int GENERIC_CODE = 404000;

	private CoordinateSystemItemUtils() {
	}

	/** The coordinate system of a chooser entry: generic for 404000, EPSG otherwise. */
	public static CoordinateSystem getCoordinateSystem(CoordinateSystemItem coordinateSystemItem) {
		return coordinateSystemItem.getCode() == GENERIC_CODE ? new GenericCoordinateSystem()
				: new EpsgCoordinateSystem(coordinateSystemItem.getCode());
	}

	/** Every entry of EpsgDatabase, in its order. */
	public static List<CoordinateSystemItem> getCoordinateSystemItems() {
		List<CoordinateSystemItem> items = new ArrayList<CoordinateSystemItem>();
		for (int code : EpsgDatabase.getCodes()) {
			items.add(new DefaultCoordinateSystemItem(code));
		}
		return items;
	}
}
