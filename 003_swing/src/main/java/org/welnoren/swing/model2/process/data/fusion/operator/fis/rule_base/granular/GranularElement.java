/*
 * Row object for the granularity table. It reads and writes the granularity of one column by
 * finding the rule-base element behind that column and visiting it.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.granular;

import net.sf.jga.fn.Visitable;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBaseUtils;

public class GranularElement {

	private final RuleBase ruleBase;

	public GranularElement(RuleBase ruleBase) {
		this.ruleBase = ruleBase;
	}

	/**
	 * Indices below the premise count select premises, and higher ones go to getConclusion with
	 * the same index. For example, with 3 premises, column 2 is the third premise and column 3 is
	 * looked up as a conclusion. Crisp conclusions yield null.
	 */
	public Object getGranularity(int columnIndex) {
		GranularityProvider provider = new GranularityProvider();
		Visitable visitable = columnIndex < ruleBase.getPremisseSize() ? ruleBase.getPremisse(columnIndex)
				: RuleBaseUtils.getConclusion(ruleBase, columnIndex);
		visitable.accept(provider);
		return provider.getGranularity();
	}

	/**
	 * Only an element that reaches GranularitySetter's Granular overload is changed, and each call
	 * uses a new setter carrying the new value.
	 */
	public void setGranularity(int granularity, int columnIndex) {
		GranularitySetter setter = new GranularitySetter(granularity);
		Visitable visitable = columnIndex < ruleBase.getPremisseSize() ? ruleBase.getPremisse(columnIndex)
				: RuleBaseUtils.getConclusion(ruleBase, columnIndex);
		visitable.accept(setter);
	}
}
