/*
 * Visitor that writes a fixed granularity, given at construction, into any element reaching its
 * Granular overload; other element kinds fall back to GranularAdapter's handling.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.granular;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.granular.Granular;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.granular.GranularAdapter;

public class GranularitySetter extends GranularAdapter {

	private final int granularity;

	@Override
	public void visit(Granular granular) {
		granular.setGranularity(granularity);
	}

	public GranularitySetter(int granularity) {
		this.granularity = granularity;
	}
}
