/*
 * Declares the result source that each plugin extension exposes.
 */
package org.welnoren.pf4j.extension.result;

import java.util.List;

import org.welnoren.pf4j.plugin.descriptor.result.Result;
import org.util.pf4j.extension.PluginExtensionPoint;

public interface ResultExtensionPoint extends PluginExtensionPoint {

  /**
   * The %s takes the one-based ordinal, giving keys like plugin.result1.
   */
  String PLUGIN_RESULT_FORMAT = "plugin.result%s";

  List<Result> getResults();
}
