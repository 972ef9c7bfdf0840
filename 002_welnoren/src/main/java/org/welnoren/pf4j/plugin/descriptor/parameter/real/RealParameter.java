/*
 * Declares a parameter whose allowed values are a Guava range of doubles.
 */
package org.welnoren.pf4j.plugin.descriptor.parameter.real;

import com.google.common.collect.Range;

import org.welnoren.pf4j.plugin.descriptor.parameter.Parameter;

public interface RealParameter extends Parameter {

    Range<Double> getRange();

}
