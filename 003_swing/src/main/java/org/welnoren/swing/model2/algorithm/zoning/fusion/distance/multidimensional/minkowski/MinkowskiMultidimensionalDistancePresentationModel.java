/*
 * Exposes a MinkowskiMultidimensionalDistance bean through a JGoodies PresentationModel and
 * implements MinkowskiDistanceAdapter by handing out a value model for the bean's power property,
 * so a shared Minkowski editor can bind to it.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.distance.multidimensional.minkowski;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.algorithm.zoning.fusion.distance.multidimensional.minkowsky.MinkowskiMultidimensionalDistance;
import org.util.swing.functional.distance.minkowski.MinkowskiDistanceAdapter;

public class MinkowskiMultidimensionalDistancePresentationModel extends
		PresentationModel<MinkowskiMultidimensionalDistance> implements
		MinkowskiDistanceAdapter {

	public MinkowskiMultidimensionalDistancePresentationModel(
			MinkowskiMultidimensionalDistance minkowskiMultidimensionalDistance) {
		super(minkowskiMultidimensionalDistance);
	}

	/**
	 * PresentationModel caches one adapter per property name, so repeated calls return the same
	 * "power" model; the bean must have that property.
	 */
	public ValueModel getPowerModel() {
		return getModel("power");
	}
}
