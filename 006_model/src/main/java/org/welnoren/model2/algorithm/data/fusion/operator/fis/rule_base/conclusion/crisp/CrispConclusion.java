package org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.crisp;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;

/**
 * A conclusion whose rules give crisp values (Sugeno inference).
 */
public interface CrispConclusion extends Conclusion {
}
