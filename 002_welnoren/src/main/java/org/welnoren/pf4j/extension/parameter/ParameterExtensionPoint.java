/*
 * Declares the parameter source that each plugin extension exposes.
 */
package org.welnoren.pf4j.extension.parameter;

import java.util.List;

import org.welnoren.pf4j.plugin.descriptor.parameter.Parameter;
import org.util.pf4j.extension.PluginExtensionPoint;

public interface ParameterExtensionPoint extends PluginExtensionPoint {

  /**
   * The %s takes the one-based ordinal, giving keys like plugin.parameter1.
   */
  String PLUGIN_PARAMETER_FORMAT = "plugin.parameter%s";

  List<Parameter> getParameters();
}
