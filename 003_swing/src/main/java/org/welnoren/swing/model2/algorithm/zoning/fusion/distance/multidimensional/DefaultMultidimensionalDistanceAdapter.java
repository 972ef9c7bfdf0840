/*
 * Backs the multidimensional distance controls with a single choice, a Minkowski distance. That
 * distance is the model's current value when it already is one; otherwise a new one is created.
 * The selection list offers only that instance and uses the given model as its selection holder.
 * The presentation model edits the same instance. A converter reports whether the model currently
 * holds a Minkowski distance. release releases all three.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.distance.multidimensional;

import com.google.common.collect.ImmutableList;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.algorithm.zoning.fusion.distance.multidimensional.MultidimensionalDistance;
import org.welnoren.model2.algorithm.zoning.fusion.distance.multidimensional.minkowsky.MinkowskiMultidimensionalDistance;
import org.welnoren.swing.model2.algorithm.zoning.fusion.distance.multidimensional.minkowski.IsMinkowskiMultidimensionalDistanceConverter;
import org.welnoren.swing.model2.algorithm.zoning.fusion.distance.multidimensional.minkowski.MinkowskiMultidimensionalDistancePresentationModel;
import org.util.swing.functional.distance.minkowski.MinkowskiDistanceAdapter;

/**
 * Offers the Minkowski distance (the model's own instance when it holds one).
 */
public class DefaultMultidimensionalDistanceAdapter implements MultidimensionalDistanceAdapter {

	private final MinkowskiMultidimensionalDistance minkowskiMultidimensionalDistance;
	private final SelectionInList<MultidimensionalDistance> multidimensionalDistanceSelectionInList;
	private final MinkowskiMultidimensionalDistancePresentationModel minkowskiDistanceAdapter;
	private final IsMinkowskiMultidimensionalDistanceConverter isMinkowskiModel;

	public DefaultMultidimensionalDistanceAdapter(ValueModel multidimensionalDistanceModel) {
		Object multidimensionalDistance = multidimensionalDistanceModel.getValue();
		// Reusing the model's own instance makes the list's only element the current selection, so
		// the combo shows it as selected. A null value, or a distance of another type, gets a
		// fresh instance instead.
		minkowskiMultidimensionalDistance = multidimensionalDistance instanceof MinkowskiMultidimensionalDistance
				? (MinkowskiMultidimensionalDistance) multidimensionalDistance
				: new MinkowskiMultidimensionalDistance();
		// Because the model is the selection holder, choosing the list's element stores that
		// instance in the model.
		multidimensionalDistanceSelectionInList = new SelectionInList<MultidimensionalDistance>(
				ImmutableList.<MultidimensionalDistance> of(minkowskiMultidimensionalDistance),
				multidimensionalDistanceModel);
		// Power edits go to the same instance the list offers, so they take effect on the distance
		// that the model holds once it is selected.
		minkowskiDistanceAdapter = new MinkowskiMultidimensionalDistancePresentationModel(
				minkowskiMultidimensionalDistance);
		isMinkowskiModel = new IsMinkowskiMultidimensionalDistanceConverter(multidimensionalDistanceModel);
	}

	@Override
	public SelectionInList<MultidimensionalDistance> getMultidimensionalDistanceSelectionInList() {
		return multidimensionalDistanceSelectionInList;
	}

	@Override
	public MinkowskiDistanceAdapter getMinkowskiDistanceAdapter() {
		return minkowskiDistanceAdapter;
	}

	@Override
	public ValueModel isMinkowskiModel() {
		return isMinkowskiModel;
	}

	@Override
	public void release() {
		isMinkowskiModel.release();
		minkowskiDistanceAdapter.release();
		multidimensionalDistanceSelectionInList.release();
	}
}
