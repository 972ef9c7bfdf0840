/*
 * Defines what the operator panel binds to: a selection list of operators, three parameter
 * actions, and release() to detach afterwards.
 */
package org.welnoren.swing.model2.process.data.fusion.operator;

import com.jgoodies.binding.list.SelectionInList;

import javax.swing.Action;

import org.welnoren.model2.algorithm.data.fusion.operator.Operator;

public interface OperatorAdapter {

	public void release();

	public SelectionInList<Operator> getOperatorSelectionInList();

	public Action getOWAParametersAction();

	public Action getWAMParametersAction();

	public Action getFisParametersAction();
}
