/*
 * A visitor that builds the three combo-box choices in a fixed order: OWA, WAM, Fis. It keeps the
 * visited operator instance and creates default models for the other two types. Weight lists are
 * zero-filled and sized to the variable count. accept must be called before getOperators, or the
 * result is the empty default list.
 */
package org.welnoren.swing.model2.process.data.fusion.operator;

import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

import net.sf.jga.fn.Visitable;

import org.welnoren.model2.algorithm.data.fusion.operator.Operator;
import org.welnoren.model2.algorithm.data.fusion.operator.OperatorVisitor;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.Fis;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.FisModel;
import org.welnoren.model2.algorithm.data.fusion.operator.owa.OWA;
import org.welnoren.model2.algorithm.data.fusion.operator.owa.OWAModel;
import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAM;
import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAMModel;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;

public class OperatorListProvider implements OperatorVisitor {

	private final List<Variable> variables;
	/**
	 * This empty list is what getOperators returns when no visit has run.
	 */
	private List<Operator> operators = ImmutableList.of();

	public OperatorListProvider(List<Variable> variables) {
		super();
		// The list is stored as given, not copied, so its size is read at visit time.
		this.variables = variables;
	}

	@Override
	public void visit(Fis fis) {
		// For example, with 3 variables the new OWA and WAM models each get weights [0.0, 0.0,
		// 0.0], and the visited fis sits at index 2.
		operators = ImmutableList.<Operator> of(new OWAModel(
				Collections.nCopies(variables.size(), 0.0)), new WAMModel(
				Collections.nCopies(variables.size(), 0.0)), fis);
	}

	@Override
	public void visit(OWA owa) {
		operators = ImmutableList.<Operator> of(owa, new WAMModel(
				Collections.nCopies(variables.size(), 0.0)), new FisModel());
	}

	@Override
	public void visit(Visitable visitable) {
		// Only the three known operator types are supported; any other visitable throws.
		throw new UnsupportedOperationException();
	}

	@Override
	public void visit(WAM wam) {
		operators = ImmutableList.<Operator> of(new OWAModel(
				Collections.nCopies(variables.size(), 0.0)), wam,
				new FisModel());
	}

	public List<Operator> getOperators() {
		return operators;
	}

}
