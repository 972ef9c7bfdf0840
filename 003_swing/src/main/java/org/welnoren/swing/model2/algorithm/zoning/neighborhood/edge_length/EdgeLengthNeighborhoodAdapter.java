/*
 * Gives the edge-length panel its bindable length model, the unit to show beside it and a listener
 * for text changes.
 */
package org.welnoren.swing.model2.algorithm.zoning.neighborhood.edge_length;

import com.jgoodies.binding.value.ValueModel;

import javax.measure.Unit;
import javax.swing.event.DocumentListener;

public interface EdgeLengthNeighborhoodAdapter {

	public ValueModel getEdgeLengthModel();

	public Unit<?> getLengthUnit();

	public DocumentListener getEdgeLengthDocumentListener();

	public void release();
	

}
