/*
 * Binding converter that derives a read-only Boolean from two value models, a variable and a list
 * of aggregates. The variable counts as removable only when no aggregate in the list contains it.
 */
package org.welnoren.swing.model2.process.data.fusion.variable;

import com.google.common.collect.Iterables;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;
import org.welnoren.model2.algorithm.data.fusion.aggregate.AggregateUtils;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.util.jgoodies.binding.value.AbstractNewValueBinaryConverter;

public class IsVariableRemovableConverter extends AbstractNewValueBinaryConverter {
	
	/**
	 * Construction goes through the static factory below.
	 */
	private IsVariableRemovableConverter(ValueModel variable, ValueModel aggregateList) {
		super(variable, aggregateList);
	}
	
	public static IsVariableRemovableConverter isVariableRemovableConverter(ValueModel variable, ValueModel aggregateList) {
		return new IsVariableRemovableConverter(variable, aggregateList);
	}
	
	@Override
	protected Boolean convertFromNullableSubjects(Object subjectValue1,
			Object subjectValue2) {
		// A null in either subject yields false instead of reaching the casts and the list search.
		return (subjectValue1 == null || subjectValue2 == null)?false:convertFromSubjects(subjectValue1, subjectValue2);
	}

	@Override
	public Boolean convertFromSubjects(Object subjectValue1, Object subjectValue2) {
		// The first subject must hold a Variable and the second a List, otherwise these casts
		// throw ClassCastException; the list elements are not checked here.
		return convertFromVariable((Variable)subjectValue1, (List<Aggregate>)subjectValue2);
	}

	private boolean convertFromVariable(Variable variable, List<Aggregate> aggregateList) {
		// For aggregates [A containing x and y, B containing z], variable y matches A and gives
		// false, while w matches none and gives true; an empty list always gives true.
		return !Iterables.tryFind(aggregateList, AggregateUtils.containVariable(variable)).isPresent();
	}
	
}
