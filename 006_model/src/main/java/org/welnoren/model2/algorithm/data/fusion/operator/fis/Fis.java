package org.welnoren.model2.algorithm.data.fusion.operator.fis;

import org.welnoren.model2.algorithm.data.fusion.operator.Operator;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.FisSource;

/**
 * Fuzzy inference over the variables' degrees, by a system built here (rule base) or imported from
 * a .fis file; fires "source".
 */
public interface Fis extends Operator {

	FisSource getSource();

	void setSource(FisSource source);
}
