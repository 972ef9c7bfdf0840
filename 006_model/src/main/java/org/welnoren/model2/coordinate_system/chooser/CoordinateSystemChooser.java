package org.welnoren.model2.coordinate_system.chooser;

import java.util.List;

import org.welnoren.model2.coordinate_system.chooser.item.CoordinateSystemItem;

/**
 * Choice of a coordinate system among all known ones. Bound properties: "filter" (the typed text),
 * "filteredCoordinateSystems" (the entries matching it) and "coordinateSystem" (the chosen entry).
 */
public interface CoordinateSystemChooser {

	List<CoordinateSystemItem> getAllCoordinateSystems();

	List<CoordinateSystemItem> getFilteredCoordinateSystems();

	String getFilter();

	void setFilter(String filter);

	CoordinateSystemItem getCoordinateSystem();

	void setCoordinateSystem(CoordinateSystemItem coordinateSystem);
}
