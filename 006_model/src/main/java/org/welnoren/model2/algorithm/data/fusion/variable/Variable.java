package org.welnoren.model2.algorithm.data.fusion.variable;

import com.jgoodies.common.bean.ObservableBean2;

import org.util.object.Named;

/**
 * What an aggregate combines: an input (membership degrees of an attribute) or another aggregate.
 */
public interface Variable extends Named, ObservableBean2 {
}
