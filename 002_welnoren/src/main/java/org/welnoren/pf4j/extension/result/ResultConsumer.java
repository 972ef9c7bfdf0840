/*
 * Feeds every result declared by a plugin's ResultExtensionPoint extensions into a callback. The
 * plugin manager supplies the plugin's extensions, and a ResultConsumer wraps the callback and
 * passes each extension's results to it in list order.
 */
package org.welnoren.pf4j.extension.result;

import java.util.function.Consumer;

import org.welnoren.pf4j.plugin.descriptor.result.Result;
import org.welnoren.pf4j.plugin.manager.PluginManagerProvider;

public class ResultConsumer implements Consumer<ResultExtensionPoint> {

  private final Consumer<Result> resultConsumer;

  public static void consumeResults(String pluginId, Consumer<Result> resultConsumer) {
    PluginManagerProvider.getPluginManager()
        .getExtensions(ResultExtensionPoint.class, pluginId)
        .forEach(consumeResults(resultConsumer));
  }

  @Override
  public void accept(ResultExtensionPoint resultExtensionPoint) {
    resultExtensionPoint.getResults().forEach(resultConsumer);
  }

  private ResultConsumer(Consumer<Result> resultConsumer) {
    this.resultConsumer = resultConsumer;
  }

  /**
   * This factory is the only way to build an instance, because the constructor is private.
   */
  public static ResultConsumer consumeResults(Consumer<Result> resultConsumer) {
    return new ResultConsumer(resultConsumer);
  }

}
