/*
 * FIS operator bean whose name is always "FIS". It starts with a new rule base source and fires
 * "source" each time a source is set, including the same one again.
 */
package org.welnoren.model2.algorithm.data.fusion.operator.fis;

import com.jgoodies.binding.beans.Model;

import net.sf.jga.fn.Visitor;

import org.welnoren.model2.algorithm.data.fusion.operator.OperatorVisitor;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.FisSource;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.rule_base.RuleBaseSourceModel;

public class FisModel extends Model implements Fis {

	private FisSource source = new RuleBaseSourceModel();

	@Override
	public String getName() {
		return "FIS";
	}

	@Override
	public FisSource getSource() {
		return source;
	}

	@Override
	public void setSource(FisSource source) {
		// Passing null as the old value forces the event, because a change event whose old and new
		// values are equal is dropped.
		FisSource old = this.source;
		this.source = source;
		// Setting the same source again tells that its content changed (a rule base built in it).
		firePropertyChange("source", old == source ? null : old, source);
	}

	/**
	 * An OperatorVisitor gets its Fis overload directly; any other visitor gets the generic visit.
	 */
	@Override
	public void accept(Visitor visitor) {
		if (visitor instanceof OperatorVisitor) {
			((OperatorVisitor) visitor).visit(this);
		} else {
			visitor.visit(this);
		}
	}

	@Override
	public String toString() {
		return getName();
	}
}
