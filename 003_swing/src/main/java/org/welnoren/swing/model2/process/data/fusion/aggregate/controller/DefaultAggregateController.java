/*
 * Passes control of an aggregate's adapter and panel on to an operator controller built over the
 * buffered aggregate. Every call goes to that single controller, so releasing this object releases
 * it too.
 */
package org.welnoren.swing.model2.process.data.fusion.aggregate.controller;

import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;
import org.welnoren.swing.model2.process.data.fusion.aggregate.AggregateAdapter;
import org.welnoren.swing.model2.process.data.fusion.aggregate.JPanelAggregate;
import org.welnoren.swing.model2.process.data.fusion.operator.controller.DefaultOperatorController;
import org.welnoren.swing.model2.process.data.fusion.operator.controller.OperatorController;

public class DefaultAggregateController implements AggregateController {

	/**
	 * Built once in the constructor and shared by both control overloads and by release.
	 */
	private final OperatorController operatorController;

	public DefaultAggregateController(Aggregate bufferedAggregate) {
		operatorController = new DefaultOperatorController(bufferedAggregate);
	}

	@Override
	public void control(AggregateAdapter aggregateAdapter) {
		// The aggregate adapter's operator adapter is what the operator controller actually
		// drives.
		operatorController.control(aggregateAdapter.getOperatorAdapter());
	}

	@Override
	public void control(JPanelAggregate panelAggregate) {
		operatorController.control(panelAggregate.getPanelOperator());
	}

	@Override
	public void release() {
		operatorController.release();
	}

}
