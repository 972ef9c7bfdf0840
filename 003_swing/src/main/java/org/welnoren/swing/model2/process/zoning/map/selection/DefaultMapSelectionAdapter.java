/*
 * Offers the zoning maps as the numbers 1 to the process's mapSize in a list model, with the
 * chosen number tied to the process's "map" property through a SelectionInList. A listener on the
 * mapSize model rebuilds the list whenever the count changes. release removes that listener and
 * releases the selection.
 */
package org.welnoren.swing.model2.process.zoning.map.selection;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.common.collect.ArrayListModel;

import java.beans.PropertyChangeListener;

import org.welnoren.model2.process.zoning.ZoningProcess;
import org.util.jgoodies.binding.beans.BeanBufferingSupport2;

/**
 * Lists the maps 1..mapSize of the buffered zoning process and holds the choice in its "map".
 */
public class DefaultMapSelectionAdapter implements MapSelectionAdapter {

	private final ZoningProcess zoningProcess;
	private final ValueModel mapSizeModel;
	private final ArrayListModel<Integer> maps = new ArrayListModel<>();
	private final SelectionInList<Integer> mapSelectionInList;
	/**
	 * The listener is kept in a field so release can remove the same instance it added.
	 */
	private final PropertyChangeListener mapSizeHandler = evt -> updateMaps();

	public DefaultMapSelectionAdapter(BeanBufferingSupport2<ZoningProcess> beanBufferingSupport) {
		zoningProcess = beanBufferingSupport.getBufferedBean();
		mapSizeModel = beanBufferingSupport.getModel("mapSize");
		// The list is filled before the SelectionInList wraps it, so the current "map" value can
		// be matched against entries that already exist.
		updateMaps();
		// ArrayListModel is both a List and a ListModel, so the cast picks the ListModel
		// constructor of SelectionInList.
		mapSelectionInList = new SelectionInList<Integer>((javax.swing.ListModel<Integer>) maps,
				beanBufferingSupport.getModel("map"));
		mapSizeModel.addValueChangeListener(mapSizeHandler);
	}

	private void updateMaps() {
		Integer mapSize = (Integer) mapSizeModel.getValue();
		maps.clear();
		// A null mapSize leaves the list empty, and so do 0 and negative sizes; a size of 3 gives
		// 1, 2, 3. Clearing first drops any maps beyond a smaller new size.
		for (int map = 1; mapSize != null && map <= mapSize; map++) {
			maps.add(map);
		}
	}

	@Override
	public SelectionInList<Integer> getMapSelectionInList() {
		return mapSelectionInList;
	}

	@Override
	public int getZoneCount(int map) {
		return zoningProcess.getZoneCount(map);
	}

	@Override
	public void release() {
		mapSizeModel.removeValueChangeListener(mapSizeHandler);
		mapSelectionInList.release();
	}
}
