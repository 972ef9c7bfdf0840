package org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.granular;

import com.jgoodies.common.bean.ObservableBean2;

import net.sf.jga.fn.Visitable;

/**
 * An element of a rule base partitioned in a number of fuzzy sets (its granularity).
 */
public interface Granular extends Visitable, ObservableBean2 {

	int getGranularity();

	void setGranularity(int granularity);
}
