/*
 * Visitor that turns a coordinate system into a chooser item: call accept on the system with this
 * provider, then read getCoordinateSystemItem. EPSG systems keep their own code. Engineering,
 * generic and none systems all collapse to CoordinateSystemItemUtils.GENERIC_CODE, so all three
 * map to the same item code.
 */
package org.welnoren.swing.model2.coordinate_system.chooser.item;

import org.welnoren.model2.coordinate_system.chooser.item.CoordinateSystemItem;
import org.welnoren.model2.coordinate_system.chooser.item.CoordinateSystemItemUtils;
import org.welnoren.model2.coordinate_system.chooser.item.DefaultCoordinateSystemItem;
import org.welnoren.model2.coordinate_system.engineering.EngineeringCoordinateSystem;
import org.welnoren.model2.coordinate_system.epsg.EpsgCoordinateSystem;
import org.welnoren.model2.coordinate_system.generic.GenericCoordinateSystem;
import org.welnoren.model2.coordinate_system.none.NoneCoordinateSystem;
import org.welnoren.model2.coordinate_system.visitor.CoordinateSystemAdapter;

public class CoordinateSystemItemProvider extends CoordinateSystemAdapter {

	/**
	 * Stays null until one of the four visit methods below runs. Each visit overwrites it, which
	 * is why the converter creates a fresh provider for every conversion.
	 */
	private CoordinateSystemItem coordinateSystemItem;

	public void visit(EngineeringCoordinateSystem engineeringCoordinateSystem) {
		coordinateSystemItem = new DefaultCoordinateSystemItem(CoordinateSystemItemUtils.GENERIC_CODE);
	}

	public void visit(EpsgCoordinateSystem epsgCoordinateSystem) {
		coordinateSystemItem = new DefaultCoordinateSystemItem(
				epsgCoordinateSystem.getCode());
	}

	public void visit(GenericCoordinateSystem genericCoordinateSystem) {
		coordinateSystemItem = new DefaultCoordinateSystemItem(CoordinateSystemItemUtils.GENERIC_CODE);
	}

	public void visit(NoneCoordinateSystem noneCoordinateSystem) {
		coordinateSystemItem = new DefaultCoordinateSystemItem(CoordinateSystemItemUtils.GENERIC_CODE);
	}

	public CoordinateSystemItem getCoordinateSystemItem() {
		return coordinateSystemItem;
	}
}
