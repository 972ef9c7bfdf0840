/*
 * Defines a fusion of inputs and the aggregates built over them, which can be saved and observed;
 * each list is offered both as a plain list and as a Swing list model for views.
 */
package org.welnoren.model2.algorithm.data.fusion;

import com.jgoodies.common.bean.ObservableBean2;

import java.util.List;

import javax.swing.ListModel;

import org.util.object.io.save.Saveable;
import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;
import org.welnoren.model2.algorithm.data.fusion.input.Input;

/**
 * A data fusion definition: inputs and the aggregates combining them; fires "inputs" and
 * "aggregates".
 */
public interface DataFusion extends Saveable, ObservableBean2 {

	List<Input> getInputs();

	void setInputs(List<Input> inputs);

	/**
	 * The list model follows the input list, so a list view can be bound to it.
	 */
	ListModel<Input> getInputListModel();

	void addInput(Input input);

	void removeInput(Input input);

	List<Aggregate> getAggregates();

	void setAggregates(List<Aggregate> aggregates);

	ListModel<Aggregate> getAggregateListModel();

	void addAggregate(Aggregate aggregate);

	void removeAggregate(Aggregate aggregate);
}
