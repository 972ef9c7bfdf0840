package org.welnoren.swing.model2.algorithm.zoning.fusion.distance.multidimensional;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.algorithm.zoning.fusion.distance.multidimensional.MultidimensionalDistance;
import org.util.swing.functional.distance.minkowski.MinkowskiDistanceAdapter;

/**
 * The multidimensional distance choice and the Minkowski power of the fusion.
 */
public interface MultidimensionalDistanceAdapter {

	SelectionInList<MultidimensionalDistance> getMultidimensionalDistanceSelectionInList();

	MinkowskiDistanceAdapter getMinkowskiDistanceAdapter();

	/**
	 * True while the chosen distance is the Minkowski distance.
	 */
	ValueModel isMinkowskiModel();

	void release();
}
