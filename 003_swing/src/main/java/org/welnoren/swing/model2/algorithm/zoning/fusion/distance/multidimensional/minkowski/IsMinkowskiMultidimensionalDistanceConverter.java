/*
 * Wraps a distance value model in IsAssignableFromConverter with the tested class fixed to
 * MinkowskiMultidimensionalDistance, so callers only need to supply the model.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.distance.multidimensional.minkowski;

import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.algorithm.zoning.fusion.distance.multidimensional.minkowsky.MinkowskiMultidimensionalDistance;
import org.util.jgoodies.binding.converter.IsAssignableFromConverter;

public class IsMinkowskiMultidimensionalDistanceConverter extends
		IsAssignableFromConverter {

	public IsMinkowskiMultidimensionalDistanceConverter(
			ValueModel multidimensionalDistanceModel) {
		super(multidimensionalDistanceModel,
				MinkowskiMultidimensionalDistance.class);
	}

}
