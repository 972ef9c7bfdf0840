/*
 * Reports whether a plugin declares any parameters.
 */
package org.welnoren.pf4j.extension.parameter;

import org.welnoren.pf4j.plugin.manager.PluginManagerProvider;

public class ParameterExtensionPointUtils {

  private static int getParameterSize(ParameterExtensionPoint parameterExtensionPoint) {
    return parameterExtensionPoint.getParameters().size();
  }

  public static boolean hasParameters(String pluginId) {
    // Sums the parameter counts over all of the plugin's extensions, so a plugin with no
    // extensions gives 0 and thus false. Each extension's parameters are parsed again here.
    return PluginManagerProvider.getPluginManager()
            .getExtensions(ParameterExtensionPoint.class, pluginId).stream()
            .mapToInt(ParameterExtensionPointUtils::getParameterSize)
            .sum()
        != 0;
  }
}
