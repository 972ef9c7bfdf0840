/*
 * Marks a parameter whose value is free text; adds no members.
 */
package org.welnoren.pf4j.plugin.descriptor.parameter.text;

import org.welnoren.pf4j.plugin.descriptor.parameter.Parameter;

public interface TextParameter extends Parameter {

}
