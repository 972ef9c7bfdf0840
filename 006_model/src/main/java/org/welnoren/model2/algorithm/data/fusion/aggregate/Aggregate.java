package org.welnoren.model2.algorithm.data.fusion.aggregate;

import java.util.List;

import org.util.object.Nameable;
import org.welnoren.model2.algorithm.data.fusion.operator.Operator;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;

/**
 * Variables combined by an operator (WAM, OWA or FIS); aggregates nest into a tree.
 */
public interface Aggregate extends Variable, Nameable {

	List<Variable> getVariables();

	void setVariables(List<Variable> variables);

	Operator getOperator();

	void setOperator(Operator operator);
}
