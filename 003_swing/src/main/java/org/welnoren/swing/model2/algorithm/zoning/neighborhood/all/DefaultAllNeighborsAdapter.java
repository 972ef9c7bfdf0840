/*
 * Keeps the given boolean model unchanged and hands it out through both getters.
 */
package org.welnoren.swing.model2.algorithm.zoning.neighborhood.all;

import com.jgoodies.binding.value.ValueModel;

public class DefaultAllNeighborsAdapter implements AllNeighborsAdapter {

	private final ValueModel isAllNeighborsModel;

	@Override
	public ValueModel isAllNeighborsModel() {
		return isAllNeighborsModel;
	}

	/**
	 * Has nothing to release, because DefaultNeighborhoodAdapter releases the wrapped converter.
	 */
	@Override
	public void release() {

	}

	public DefaultAllNeighborsAdapter(
			final ValueModel isAllNeighborsModel) {
		this.isAllNeighborsModel = isAllNeighborsModel;
	}

	public ValueModel getIsAllNeighborsModel() {
		return isAllNeighborsModel;
	}

}
