package org.welnoren.swing.model2.algorithm.zoning.neighborhood;

import com.jgoodies.validation.ValidationResultModel;

import org.welnoren.swing.model2.algorithm.zoning.neighborhood.all.AllNeighborsAdapter;
import org.welnoren.swing.model2.algorithm.zoning.neighborhood.edge_length.EdgeLengthNeighborhoodAdapter;

/**
 * Interface que define el comportamiento de los adaptadores de atributos de un
 * objeto de tipo <code>{@link Neighborhood}</code>, para su posterior uso en
 * tareas de unión (bindings) con atributos JGoodies / Swing.
 */
public interface NeighborhoodAdapter {

	public AllNeighborsAdapter getAllNeighborsAdapter();

	public EdgeLengthNeighborhoodAdapter getEdgeLengthNeighborhoodAdapter();

	/**
	 * Result of validating the neighborhood currently held by the model.
	 */
	public ValidationResultModel getNeighborhoodValidationModel();

	/**
	 * Detaches the listeners behind the models returned above.
	 */
	public void release();

}
