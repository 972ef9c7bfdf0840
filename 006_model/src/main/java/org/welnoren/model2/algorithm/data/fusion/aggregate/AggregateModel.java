/*
 * An aggregate kept as an editable bean: a name, the variables it combines and an operator, with
 * each change fired as a property event.
 */
package org.welnoren.model2.algorithm.data.fusion.aggregate;

import com.google.common.collect.ImmutableList;
import com.jgoodies.binding.beans.Model;

import java.util.ArrayList;
import java.util.List;

import org.welnoren.model2.algorithm.data.fusion.operator.Operator;
import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAMModel;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;

public class AggregateModel extends Model implements Aggregate {

	private String name;

	private List<Variable> variables = new ArrayList<>();

	/**
	 * A new aggregate starts with a WAMModel built from an empty list of doubles.
	 */
	private Operator operator = new WAMModel(ImmutableList.<Double>of());

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		String old = this.name;
		this.name = name;
		firePropertyChange("name", old, name);
	}

	@Override
	public List<Variable> getVariables() {
		return ImmutableList.copyOf(variables);
	}

	@Override
	public void setVariables(List<Variable> variables) {
		// Callers only ever receive immutable copies, so the stored list changes only here;
		// setting equal contents fires nothing.
		List<Variable> old = getVariables();
		this.variables = new ArrayList<>(variables);
		firePropertyChange("variables", old, getVariables());
	}

	@Override
	public Operator getOperator() {
		return operator;
	}

	@Override
	public void setOperator(Operator operator) {
		Operator old = this.operator;
		this.operator = operator;
		firePropertyChange("operator", old, operator);
	}

	@Override
	public String toString() {
		// Returns the name alone, so it is null until a name is set.
		return name;
	}
}
