/*
 * Builds the Swing-bindable view of a neighborhood setting held in a ValueModel, whose value is
 * either an AllNeighbors or an EdgeLengthNeighborhood. The constructor keeps the current value as
 * one of two instances and obtains the other from BeanProvider. NeighborhoodBooleanConverter then
 * swaps the model between those two instances, the all-neighbors adapter exposes that swap as a
 * boolean, and the edge-length adapter edits the length of the edge-length instance. Validation
 * runs on the same model. Call release when the panel is discarded so the nested adapters are
 * released too.
 */
package org.welnoren.swing.model2.algorithm.zoning.neighborhood;

import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.Validator;

import javax.measure.Unit;
import javax.swing.event.DocumentListener;

import org.welnoren.model2.algorithm.zoning.neighborhood.Neighborhood;
import org.welnoren.model2.algorithm.zoning.neighborhood.NeighborhoodValidator;
import org.welnoren.model2.algorithm.zoning.neighborhood.all.AllNeighbors;
import org.welnoren.model2.algorithm.zoning.neighborhood.edge_length.EdgeLengthNeighborhood;
import org.welnoren.swing.model2.algorithm.zoning.neighborhood.all.AllNeighborsAdapter;
import org.welnoren.swing.model2.algorithm.zoning.neighborhood.all.DefaultAllNeighborsAdapter;
import org.welnoren.swing.model2.algorithm.zoning.neighborhood.edge_length.DefaultEdgeLengthNeighborhoodAdapter;
import org.welnoren.swing.model2.algorithm.zoning.neighborhood.edge_length.EdgeLengthNeighborhoodAdapter;
import org.util.spring.BeanProvider;
import org.util.swing.jgoodies.validation.ValidationSupport;
import org.util.swing.jgoodies.validation.ValueModelValidationSupport;

/**
 * Clase que ofrece adaptadores de los atributos de un objeto de tipo
 * <code>{@link Neighborhood}</code>, para su posterior uso en tareas de unión
 * (bindings) con atributos JGoodies / Swing.
 * 
 * @see AllNeighborsAdapter
 * @see EdgeLengthNeighborhoodAdapter
 */
public class DefaultNeighborhoodAdapter implements NeighborhoodAdapter {

	/**
	 * Holds the model's own value when it starts as AllNeighbors, otherwise the bean named
	 * "allNeighbors". The converter reuses this instance on every switch, so toggling back and
	 * forth does not create new objects.
	 */
	private AllNeighbors allNeighbors;

	private EdgeLengthNeighborhood edgeLengthNeighborhood;

	/**
	 * Adaptador de tipo booleano al tipo de vecindad para su posterior uso en
	 * tareas de unión (bindings) con atributos JGoodies / Swing.
	 */
	private final AbstractConverter booleanNeighborhoodConverter;

	/**
	 * Adaptador del atributo que determina si se incluyen AllNeighbors para su
	 * posterior uso en tareas de unión (bindings) con atributos JGoodies /
	 * Swing.
	 */
	private final AllNeighborsAdapter allNeighborsAdapter;

	private final EdgeLengthNeighborhoodAdapter edgeLengthNeighborhoodAdapter;

	private final ValidationSupport neighborhoodValidationSupport;

	@Override
	public ValidationResultModel getNeighborhoodValidationModel() {
		return neighborhoodValidationSupport.getValidationResultModel();
	}

	public DefaultNeighborhoodAdapter(ValueModel neighborhoodModel,
			Unit<?> lengthUnit,
			DocumentListener edgeLengthDocumentListener) {
		// Both fields must be set before the converter and the edge-length adapter are built,
		// because those two capture the instances.
		initializeAllNeighbors(neighborhoodModel.getValue());
		initializeEdgeLengthNeighborhood(neighborhoodModel.getValue());
		booleanNeighborhoodConverter = new NeighborhoodBooleanConverter(
				neighborhoodModel, allNeighbors, edgeLengthNeighborhood);
		allNeighborsAdapter = new DefaultAllNeighborsAdapter(
				booleanNeighborhoodConverter);
		// This adapter stays bound to the edge-length instance even while AllNeighbors is
		// selected, so a length typed earlier is still there when the user switches back.
		edgeLengthNeighborhoodAdapter = new DefaultEdgeLengthNeighborhoodAdapter(
				edgeLengthNeighborhood, lengthUnit,
				edgeLengthDocumentListener);
		neighborhoodValidationSupport = new ValueModelValidationSupport(
				neighborhoodModel, (Validator) new NeighborhoodValidator(),
				Neighborhood.class);
	}

	private void initializeAllNeighbors(Object neighborhood) {
		allNeighbors = neighborhood instanceof AllNeighbors ? (AllNeighbors) neighborhood
				: BeanProvider.getBean("allNeighbors",
						AllNeighbors.class);
	}

	private void initializeEdgeLengthNeighborhood(Object neighborhood) {
		edgeLengthNeighborhood = neighborhood instanceof EdgeLengthNeighborhood ? (EdgeLengthNeighborhood) neighborhood
				: BeanProvider.getBean(
						"edgeLengthNeighborhood",
						EdgeLengthNeighborhood.class);
	}

	@Override
	public void release() {
		// The all-neighbors adapter releases nothing itself, so the converter it wraps has to be
		// released here.
		booleanNeighborhoodConverter.release();
		allNeighborsAdapter.release();
		edgeLengthNeighborhoodAdapter.release();
		neighborhoodValidationSupport.release();
	}

	@Override
	public AllNeighborsAdapter getAllNeighborsAdapter() {
		return allNeighborsAdapter;
	}

	@Override
	public EdgeLengthNeighborhoodAdapter getEdgeLengthNeighborhoodAdapter() {
		return edgeLengthNeighborhoodAdapter;
	}

}
