/*
 * Reports whether a plugin declares any results.
 */
package org.welnoren.pf4j.extension.result;

import org.welnoren.pf4j.plugin.manager.PluginManagerProvider;

public class ResultExtensionPointUtils {

  private static int getResultSize(ResultExtensionPoint resultExtensionPoint) {
    return resultExtensionPoint.getResults().size();
  }

  public static boolean hasResults(String pluginId) {
    // Returns true only when the result counts summed over all the plugin's extensions are
    // nonzero, so a plugin without extensions gives false.
    return PluginManagerProvider.getPluginManager()
            .getExtensions(ResultExtensionPoint.class, pluginId).stream()
            .mapToInt(ResultExtensionPointUtils::getResultSize)
            .sum()
        != 0;
  }
}
