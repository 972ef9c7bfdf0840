package org.welnoren.swing.model2.process.zoning.map;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayer;
import org.welnoren.swing.model2.layer.display.deprecated.DisplayableAdapter;

/**
 * The zoning map: its layer, whether there is a map yet, its export and its display.
 */
public interface MapProcessAdapter {

	MutableFeatureLayer getLayer();

	/**
	 * True while there is no map.
	 */
	ValueModel isEmptyMapModel();

	Action getExportAction();

	DisplayableAdapter getDisplayableAdapter();

	void release();
}
