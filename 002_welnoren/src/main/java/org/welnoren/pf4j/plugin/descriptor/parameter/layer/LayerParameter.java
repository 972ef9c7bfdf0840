/*
 * Marks a parameter whose value is a layer; adds no members.
 */
package org.welnoren.pf4j.plugin.descriptor.parameter.layer;

import org.welnoren.pf4j.plugin.descriptor.parameter.Parameter;

public interface LayerParameter extends Parameter {

}
