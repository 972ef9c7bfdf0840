/*
 * Contract for logic that drives an aggregates adapter's action states, with release to end that
 * control.
 */
package org.welnoren.swing.model2.process.data.fusion.aggregates.controller;

import org.welnoren.swing.model2.process.data.fusion.aggregates.AggregatesAdapter;

public interface AggregatesController {

	void control(AggregatesAdapter aggregatesAdapter);

	void release();
}
