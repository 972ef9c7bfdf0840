/*
 * Contract for wiring an aggregate's adapter and its panel to a controller, with release undoing
 * that wiring.
 */
package org.welnoren.swing.model2.process.data.fusion.aggregate.controller;

import org.welnoren.swing.model2.process.data.fusion.aggregate.AggregateAdapter;
import org.welnoren.swing.model2.process.data.fusion.aggregate.JPanelAggregate;

public interface AggregateController {
	public void control(AggregateAdapter aggregateAdapter);

	public void control(JPanelAggregate panelAggregate);

	public void release();
}
