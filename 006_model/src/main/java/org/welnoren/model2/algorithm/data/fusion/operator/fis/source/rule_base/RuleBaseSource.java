package org.welnoren.model2.algorithm.data.fusion.operator.fis.source.rule_base;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.FisSource;

/**
 * A FIS built from a rule base, and the conclusion used ("ruleBase", "conclusion").
 */
public interface RuleBaseSource extends FisSource {

	RuleBase getRuleBase();

	void setRuleBase(RuleBase ruleBase);

	Conclusion getConclusion();

	void setConclusion(Conclusion conclusion);
}
