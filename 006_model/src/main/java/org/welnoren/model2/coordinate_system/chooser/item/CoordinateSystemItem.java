package org.welnoren.model2.coordinate_system.chooser.item;

/**
 * An entry of the coordinate system chooser: an EPSG code and its description.
 */
public interface CoordinateSystemItem {

	int getCode();

	String getDescription();
}
