package org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion;

import com.jgoodies.common.bean.ObservableBean2;

import net.sf.jga.fn.Visitable;

import org.util.object.Nameable;

/**
 * An output of a rule base: crisp (each rule gives a value) or fuzzy (each rule gives a fuzzy set).
 */
public interface Conclusion extends Nameable, Visitable, ObservableBean2 {
}
