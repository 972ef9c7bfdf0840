package org.welnoren.model;

import com.jgoodies.binding.value.ValueModel;

import edu.rice.cs.plt.tuple.Pair;

import java.util.ArrayList;
import java.util.List;

import net.sf.jga.fn.Visitable;

/**
 * Reads a layer selection model, whose value is the list of the selected (map, layer) pairs.
 */
public final class SelectionUtils {

	private SelectionUtils() {
	}

	@SuppressWarnings("unchecked")
	public static <T extends Visitable> List<T> getSelectedLayers(ValueModel layerSelectionModel) {
		List<T> layers = new ArrayList<T>();
		List<Pair<Map, ?>> selection = (List<Pair<Map, ?>>) layerSelectionModel.getValue();
		if (selection != null) {
			for (Pair<Map, ?> pair : selection) {
				layers.add((T) pair.second());
			}
		}
		return layers;
	}

	/** The first selected layer, or null when none is. */
	public static <T extends Visitable> T getSelectedLayer(ValueModel layerSelectionModel) {
		List<T> layers = getSelectedLayers(layerSelectionModel);
		return layers.isEmpty() ? null : layers.get(0);
	}
}
