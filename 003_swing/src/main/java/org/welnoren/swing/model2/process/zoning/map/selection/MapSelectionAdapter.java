package org.welnoren.swing.model2.process.zoning.map.selection;

import com.jgoodies.binding.list.SelectionInList;

/**
 * The maps to choose from (1 = fewest zones) and the chosen one.
 */
public interface MapSelectionAdapter {

	SelectionInList<Integer> getMapSelectionInList();

	int getZoneCount(int map);

	void release();
}
