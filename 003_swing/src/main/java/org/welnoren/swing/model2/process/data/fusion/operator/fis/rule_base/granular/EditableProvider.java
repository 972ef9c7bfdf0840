/*
 * Visitor that decides whether an element's granularity can be edited: crisp conclusions give
 * false, and anything reaching the Granular overload gives true. The flag starts false, so an
 * element that reaches neither overload reads as not editable.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.granular;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.ConclusionVisitor;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.crisp.CrispConclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.granular.Granular;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.granular.GranularAdapter;

public class EditableProvider extends GranularAdapter implements ConclusionVisitor {

	private boolean editable;

	@Override
	public void visit(CrispConclusion crispConclusion) {
		editable = false;
	}

	@Override
	public void visit(Granular granular) {
		editable = true;
	}

	public boolean isEditable() {
		return editable;
	}
}
