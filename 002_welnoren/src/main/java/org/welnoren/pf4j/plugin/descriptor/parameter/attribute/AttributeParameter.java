/*
 * Declares a parameter that carries a layer name, with "input" as the default.
 */
package org.welnoren.pf4j.plugin.descriptor.parameter.attribute;

import org.welnoren.pf4j.plugin.descriptor.parameter.Parameter;

public interface AttributeParameter extends Parameter {

    final static String DEFAULT_LAYER_NAME = "input";

    String getLayerName();

}
