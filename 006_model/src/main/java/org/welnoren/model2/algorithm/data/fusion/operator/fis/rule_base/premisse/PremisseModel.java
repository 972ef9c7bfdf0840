/*
 * A premisse whose name is fixed at construction while its granularity can change and fires
 * "granularity". accept hands a GranularVisitor the premisse overload and any other visitor its
 * generic visit.
 */
package org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.premisse;

import com.jgoodies.binding.beans.Model;

import net.sf.jga.fn.Visitor;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.granular.GranularVisitor;

public class PremisseModel extends Model implements Premisse {

	/**
	 * Final: renaming a premisse means replacing it, as the file importer does when it adopts the
	 * current variable names.
	 */
	private final String name;

	private int granularity;

	public PremisseModel(String name, int granularity) {
		this.name = name;
		this.granularity = granularity;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public int getGranularity() {
		return granularity;
	}

	@Override
	public void setGranularity(int granularity) {
		int old = this.granularity;
		this.granularity = granularity;
		firePropertyChange("granularity", old, granularity);
	}

	@Override
	public void accept(Visitor visitor) {
		if (visitor instanceof GranularVisitor) {
			((GranularVisitor) visitor).visit(this);
		} else {
			visitor.visit(this);
		}
	}
}
