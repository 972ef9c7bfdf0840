/*
 * Guava predicate and function factories for moving between Variable objects and
 * VariableTableElement rows: one keeps only enabled rows, one unwraps a row to its Variable, and
 * one wraps a Variable into a row whose enabled flag says whether that variable occurs in a given
 * list.
 */
package org.welnoren.swing.model2.process.data.fusion.aggregate.variable.table;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;

import java.util.List;

import org.welnoren.model2.algorithm.data.fusion.variable.Variable;

public class VariableTableElementUtils {

	public static Predicate<VariableTableElement> isVariableTableElementEnabled() {
		return new Predicate<VariableTableElement>() {

			@Override
			public boolean apply(
					VariableTableElement variableTableElement) {
				return variableTableElement.isEnabled();
			}

		};
	}

	public static Function<VariableTableElement, Variable> toVariable() {
		return new Function<VariableTableElement, Variable>() {

			@Override
			public Variable apply(VariableTableElement variableTableElement) {
				return variableTableElement.getVariable();
			}

		};
	}

	public static Function<Variable, VariableTableElement> toVariableTableElement(
			final List<Variable> variables) {
		return new Function<Variable, VariableTableElement>() {

			@Override
			public VariableTableElement apply(final Variable variable) {
				// Membership is tested with equals through Predicates.equalTo, scanning the list
				// on each call, and a variable not in the list gives a disabled row. The function
				// keeps the list reference, so later changes to the list show in later calls.
				return new VariableTableElement(Iterables.tryFind(variables,
						Predicates.equalTo(variable)).isPresent(), variable);
			}

		};
	}

}
