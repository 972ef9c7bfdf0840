/*
 * A visitor that resets an existing operator's parameters in place. OWA and WAM get zero weights,
 * one for each variable, and Fis gets a new RuleBaseSourceModel as its source. The variable list
 * is copied when the updater is built, so later changes to the caller's list do not change the
 * weight count.
 */
package org.welnoren.swing.model2.process.data.fusion.operator;

import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

import net.sf.jga.fn.Visitable;

import org.welnoren.model2.algorithm.data.fusion.operator.OperatorVisitor;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.Fis;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.rule_base.RuleBaseSourceModel;
import org.welnoren.model2.algorithm.data.fusion.operator.owa.OWA;
import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAM;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;

public class OperatorUpdater implements OperatorVisitor {

	private final List<Variable> variables;

	public OperatorUpdater(List<Variable> variables) {
		super();
		// Guava's copyOf throws NullPointerException if the list or any element is null.
		this.variables = ImmutableList.copyOf(variables);
	}

	@Override
	public void visit(Fis fis) {
		fis.setSource(new RuleBaseSourceModel());
	}

	@Override
	public void visit(OWA owa) {
		// For example, with 4 variables the weights become [0.0, 0.0, 0.0, 0.0], which replaces
		// any earlier values.
		owa.setWeights(Collections.nCopies(variables.size(), 0.0));
	}

	@Override
	public void visit(Visitable visitable) {
		// Any visitable other than Fis, OWA or WAM is rejected.
		throw new UnsupportedOperationException();
	}

	@Override
	public void visit(WAM wam) {
		wam.setWeights(Collections.nCopies(variables.size(), 0.0));
	}

}
