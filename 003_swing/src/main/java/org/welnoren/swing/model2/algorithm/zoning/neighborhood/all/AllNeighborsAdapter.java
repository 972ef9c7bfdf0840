/*
 * Exposes the boolean all-neighbors choice as a bindable model.
 */
package org.welnoren.swing.model2.algorithm.zoning.neighborhood.all;

import com.jgoodies.binding.value.ValueModel;

public interface AllNeighborsAdapter {

	public ValueModel isAllNeighborsModel();

	public void release();

}
