package org.welnoren.swing.model2.process.data.fusion.aggregate.variable.table;

import org.welnoren.model2.algorithm.data.fusion.variable.Variable;

/**
 * A row of the variable table: a variable and whether the aggregate combines it.
 */
public class VariableTableElement {

	private boolean enabled;

	private final Variable variable;

	public VariableTableElement(boolean enabled, Variable variable) {
		this.enabled = enabled;
		this.variable = variable;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public Variable getVariable() {
		return variable;
	}
}
