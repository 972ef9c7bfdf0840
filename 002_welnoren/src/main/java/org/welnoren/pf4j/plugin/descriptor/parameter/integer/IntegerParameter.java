/*
 * Declares a parameter whose allowed values are a Guava range of integers.
 */
package org.welnoren.pf4j.plugin.descriptor.parameter.integer;

import com.google.common.collect.Range;

import org.welnoren.pf4j.plugin.descriptor.parameter.Parameter;

public interface IntegerParameter extends Parameter {

    Range<Integer> getRange();

}
