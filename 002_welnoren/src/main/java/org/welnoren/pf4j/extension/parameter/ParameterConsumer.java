/*
 * Feeds every parameter declared by a plugin's ParameterExtensionPoint extensions into a caller's
 * callback. The static entry points ask the plugin manager for that plugin's extensions and pass
 * each one to a ParameterConsumer, which forwards that extension's parameters one by one to the
 * wrapped Consumer.
 */
package org.welnoren.pf4j.extension.parameter;

import java.util.function.Consumer;

import org.welnoren.pf4j.plugin.descriptor.parameter.Parameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.ParameterVisitor;
import org.welnoren.pf4j.plugin.manager.PluginManagerProvider;

public class ParameterConsumer implements Consumer<ParameterExtensionPoint> {

  private final Consumer<Parameter> parameterConsumer;

  public static void consumeParameters(String pluginId, Consumer<Parameter> parameterConsumer) {
    PluginManagerProvider.getPluginManager()
        .getExtensions(ParameterExtensionPoint.class, pluginId)
        .forEach(consumeParameters(parameterConsumer));
  }

  public static void consumeParameters(String pluginId, ParameterVisitor parameterVisitor) {
    // Adapts the visitor to a Consumer by handing the visitor to each parameter's accept method.
    consumeParameters(pluginId, parameter -> parameter.accept(parameterVisitor));
  }

  @Override
  public void accept(ParameterExtensionPoint parameterExtensionPoint) {
    parameterExtensionPoint.getParameters().forEach(parameterConsumer);
  }

  private ParameterConsumer(Consumer<Parameter> parameterConsumer) {
    this.parameterConsumer = parameterConsumer;
  }

  public static ParameterConsumer consumeParameters(Consumer<Parameter> parameterConsumer) {
    return new ParameterConsumer(parameterConsumer);
  }

}
