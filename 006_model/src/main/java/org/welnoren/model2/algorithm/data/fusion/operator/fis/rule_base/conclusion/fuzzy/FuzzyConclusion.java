package org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.fuzzy;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.granular.Granular;

/**
 * A conclusion partitioned in fuzzy sets; its rules give the index of a set (Mamdani inference).
 */
public interface FuzzyConclusion extends Conclusion, Granular {
}
