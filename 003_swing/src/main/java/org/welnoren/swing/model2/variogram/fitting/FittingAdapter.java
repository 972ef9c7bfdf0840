/*
 * Exposes the method, nugget, sill and a1 values of a variogram fitting as separate value models
 * for binding.
 */
package org.welnoren.swing.model2.variogram.fitting;

import com.jgoodies.binding.value.ValueModel;

public interface FittingAdapter {

	public ValueModel getMethodModel();

	public ValueModel getNuggetModel();

	public ValueModel getSillModel();

	public ValueModel getA1Model();
}
