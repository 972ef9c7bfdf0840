/*
 * Exposes the length property of one EdgeLengthNeighborhood as a ValueModel. It also carries the
 * length unit and an outside document listener for the panel that shows the field.
 */
package org.welnoren.swing.model2.algorithm.zoning.neighborhood.edge_length;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import javax.measure.Unit;
import javax.swing.event.DocumentListener;

import org.welnoren.model2.algorithm.zoning.neighborhood.edge_length.EdgeLengthNeighborhood;

public class DefaultEdgeLengthNeighborhoodAdapter implements
		EdgeLengthNeighborhoodAdapter {

	private final BeanAdapter<EdgeLengthNeighborhood> edgeLengthNeighborhoodAdapter;

	private final DocumentListener edgeLengthDocumentListener;

	private final Unit<?> lengthUnit;

	public DefaultEdgeLengthNeighborhoodAdapter(
			EdgeLengthNeighborhood edgeLengthNeighborhood, Unit<?> lengthUnit,
			DocumentListener edgeLengthDocumentListener) {
		// Passing true makes the JGoodies BeanAdapter observe property changes of the bean, so the
		// model follows lengths set elsewhere. Calling release ends that observation.
		edgeLengthNeighborhoodAdapter = new BeanAdapter<EdgeLengthNeighborhood>(
				edgeLengthNeighborhood, true);
		this.edgeLengthDocumentListener = edgeLengthDocumentListener;
		this.lengthUnit = lengthUnit;
	}

	@Override
	public ValueModel getEdgeLengthModel() {
		// BeanAdapter keeps one model per property name, so repeated calls return the same model.
		return edgeLengthNeighborhoodAdapter.getValueModel("length");
	}

	@Override
	public void release() {
		edgeLengthNeighborhoodAdapter.release();
	}

	@Override
	public DocumentListener getEdgeLengthDocumentListener() {
		return edgeLengthDocumentListener;
	}

	@Override
	public Unit<?> getLengthUnit() {
		return lengthUnit;
	}

}
