/*
 * Visitor that captures an element's granularity for display: elements reaching the Granular
 * overload give their granularity, and crisp conclusions give null. The value starts null, so it
 * also reads null when neither overload runs, and each visit overwrites the previous result.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.granular;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.ConclusionVisitor;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.crisp.CrispConclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.granular.Granular;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.granular.GranularAdapter;

public class GranularityProvider extends GranularAdapter implements ConclusionVisitor {

	private Object granularity;

	@Override
	public void visit(CrispConclusion crispConclusion) {
		granularity = null;
	}

	@Override
	public void visit(Granular granular) {
		granularity = granular.getGranularity();
	}

	public Object getGranularity() {
		return granularity;
	}
}
