package org.welnoren.model2.algorithm.data.fusion.operator;

import com.jgoodies.common.bean.ObservableBean2;

import net.sf.jga.fn.Visitable;

import org.util.object.Named;

/**
 * Combines the membership degrees of an aggregate's variables into one degree.
 */
public interface Operator extends Named, Visitable, ObservableBean2 {
}
