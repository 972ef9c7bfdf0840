/*
 * One row of the weights table: pairs a variable with its position in a WAM, and reads or writes
 * that position's weight directly through the WAM instead of keeping its own copy.
 */
package org.welnoren.swing.model2.algorithm.data.fusion.operator.wam.table;

import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAM;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;

public class WAMTableElement {

	private final WAM wam;

	private final Variable variable;

	private final int index;

	double getWeight() {
		return wam.getWeight(index);
	}

	void setWeight(double weight) {
		wam.setWeight(index, weight);
	}

	public WAMTableElement(WAM wam, Variable variable, int index) {
		super();
		this.wam = wam;
		this.variable = variable;
		this.index = index;
	}

	public Variable getVariable() {
		return variable;
	}

}
