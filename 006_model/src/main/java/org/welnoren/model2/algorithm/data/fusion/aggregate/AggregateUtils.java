package org.welnoren.model2.algorithm.data.fusion.aggregate;

import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;

import java.util.List;

import org.welnoren.model2.algorithm.data.fusion.variable.Variable;

public final class AggregateUtils {

	private AggregateUtils() {
	}

	public static Predicate<Aggregate> containVariable(final Variable variable) {
		return aggregate -> aggregate.getVariables().contains(variable);
	}

	/** Whether the variable is the aggregate or reaches it through its own variables. */
	public static boolean dependsOn(Variable variable, Aggregate aggregate) {
		if (variable == aggregate) {
			return true;
		}
		if (variable instanceof Aggregate) {
			for (Variable child : ((Aggregate) variable).getVariables()) {
				if (dependsOn(child, aggregate)) {
					return true;
				}
			}
		}
		return false;
	}

	/** The aggregates that no other aggregate of the list combines: the roots of the tree. */
	public static List<Aggregate> getRootAggregates(List<Aggregate> aggregates) {
		ImmutableList.Builder<Aggregate> roots = ImmutableList.builder();
		for (Aggregate aggregate : aggregates) {
			boolean used = false;
			for (Aggregate other : aggregates) {
				used |= other != aggregate && other.getVariables().contains(aggregate);
			}
			if (!used) {
				roots.add(aggregate);
			}
		}
		return roots.build();
	}
}
