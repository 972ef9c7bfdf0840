/*
 * Renders each item as its EPSG code and description; for example, code 4326 with description WGS
 * 84 becomes "EPSG:4326 - WGS 84".
 */
package org.welnoren.swing.model2.coordinate_system.chooser.item;

import org.welnoren.model2.coordinate_system.chooser.item.CoordinateSystemItem;
import org.util.swing.list.AbstractListCellRendererDecorator;

public class CoordinateSystemItemListCellRenderer extends AbstractListCellRendererDecorator<CoordinateSystemItem> {

	protected String getValue(CoordinateSystemItem coordinateSystemItem) {
		return String.format("EPSG:%s - %s", coordinateSystemItem.getCode(),
				coordinateSystemItem.getDescription());
	}
}
