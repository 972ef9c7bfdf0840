/*
 * Holds the state of a coordinate system chooser as bound bean properties: the full list from
 * CoordinateSystemItemUtils, the text filter, the entries passing it, and the chosen entry. Each
 * new filter is applied to the full list, not to the previous result.
 */
package org.welnoren.model2.coordinate_system.chooser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.jgoodies.binding.beans.Model;

import org.welnoren.model2.coordinate_system.chooser.item.CoordinateSystemItem;
import org.welnoren.model2.coordinate_system.chooser.item.CoordinateSystemItemUtils;

/**
 * Lists the known EPSG systems; an entry passes the filter when each word of the filter appears,
 * ignoring case, in "EPSG:code - description".
 */
@SuppressWarnings("serial")
public class CoordinateSystemChooserModel extends Model implements CoordinateSystemChooser {

	private final List<CoordinateSystemItem> allCoordinateSystems;
	private List<CoordinateSystemItem> filteredCoordinateSystems;
	private String filter = "";
	private CoordinateSystemItem coordinateSystem;

	public CoordinateSystemChooserModel() {
		allCoordinateSystems = Collections.unmodifiableList(CoordinateSystemItemUtils.getCoordinateSystemItems());
		// Starts with every entry, as the initial empty filter passes all of them.
		filteredCoordinateSystems = allCoordinateSystems;
	}

	@Override
	public List<CoordinateSystemItem> getAllCoordinateSystems() {
		return allCoordinateSystems;
	}

	@Override
	public List<CoordinateSystemItem> getFilteredCoordinateSystems() {
		return filteredCoordinateSystems;
	}

	@Override
	public String getFilter() {
		return filter;
	}

	@Override
	public void setFilter(String filter) {
		String oldFilter = this.filter;
		this.filter = filter;
		// Fired before the list is recomputed, so a listener of "filter" still sees the old
		// filtered list.
		firePropertyChange("filter", oldFilter, filter);
		List<CoordinateSystemItem> oldFiltered = filteredCoordinateSystems;
		filteredCoordinateSystems = filter(filter);
		// As with java.beans, no event is sent when the old and new lists are equal, so a filter
		// that yields the same entries stays silent.
		firePropertyChange("filteredCoordinateSystems", oldFiltered, filteredCoordinateSystems);
	}

	private List<CoordinateSystemItem> filter(String filter) {
		// Trimming avoids an empty first word. A null filter yields no words and "" yields the
		// single word "", so both pass every entry. For example, " zone  12 " gives "zone" and
		// "12"; an entry with code 1234 and description "Alpha Zone" passes, as "epsg:1234 - alpha
		// zone" contains both.
		String[] words = filter == null ? new String[0] : filter.trim().toLowerCase(Locale.ROOT).split("\\s+");
		List<CoordinateSystemItem> filtered = new ArrayList<CoordinateSystemItem>();
		for (CoordinateSystemItem item : allCoordinateSystems) {
			String text = String.format("EPSG:%d - %s", item.getCode(), item.getDescription())
					.toLowerCase(Locale.ROOT);
			boolean matches = true;
			for (String word : words) {
				matches &= text.contains(word);
			}
			if (matches) {
				filtered.add(item);
			}
		}
		return Collections.unmodifiableList(filtered);
	}

	@Override
	public CoordinateSystemItem getCoordinateSystem() {
		return coordinateSystem;
	}

	@Override
	public void setCoordinateSystem(CoordinateSystemItem coordinateSystem) {
		CoordinateSystemItem oldCoordinateSystem = this.coordinateSystem;
		this.coordinateSystem = coordinateSystem;
		firePropertyChange("coordinateSystem", oldCoordinateSystem, coordinateSystem);
	}
}
