/*
 * Defines how aggregate-derived state is applied to the operator panel's buttons and to an
 * adapter's actions, and how that link is released.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.controller;

import org.welnoren.swing.model2.process.data.fusion.operator.JPanelOperator;
import org.welnoren.swing.model2.process.data.fusion.operator.OperatorAdapter;

public interface OperatorController {

	public void control(JPanelOperator panelOperator);

	public void control(OperatorAdapter operatorAdapter);

	public void release();

}
