/*
 * Builds a plugin's parameter list from numbered properties of its descriptor, parsing each
 * property value into a Parameter.
 */
package org.welnoren.pf4j.extension.parameter;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import one.util.streamex.IntStreamEx;

import org.welnoren.pf4j.plugin.descriptor.parameter.Parameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.parser.Parser;
import org.pf4j.Extension;
import org.pf4j.PluginDescriptor;
import org.util.pf4j.extension.AbstractPluginExtensionPoint;
import org.util.pf4j.plugin.descriptor.extended.ExtendedPluginDescriptor;

@Extension
public class ParameterExtension extends AbstractPluginExtensionPoint
    implements ParameterExtensionPoint {

  @Nullable
  private static String getParameterValue(
      ExtendedPluginDescriptor extendedPluginDescriptor, int parameterOrdinalNumber) {
    return extendedPluginDescriptor.getProperty(
        String.format(PLUGIN_PARAMETER_FORMAT, parameterOrdinalNumber));
  }

  @Override
  public List<Parameter> getParameters() {
    PluginDescriptor pluginDescriptor = getPluginWrapper().getDescriptor();
    // Descriptors that are not an ExtendedPluginDescriptor have no properties to read, so the
    // plugin gets an empty immutable list.
    return pluginDescriptor instanceof ExtendedPluginDescriptor
        ? getParameters((ExtendedPluginDescriptor) pluginDescriptor)
        : ImmutableList.of();
  }

  private List<Parameter> getParameters(ExtendedPluginDescriptor extendedPluginDescriptor) {
    // Reads keys plugin.parameter1, plugin.parameter2 and so on, stopping at the first missing
    // key: if plugin.parameter2 is absent, plugin.parameter3 is never read even when present. Each
    // call reads and parses the properties again.
    return IntStreamEx.iterate(1, k -> k + 1)
        .mapToObj(k -> getParameterValue(extendedPluginDescriptor, k))
        .takeWhile(Objects::nonNull)
        .map(Parser::parseParameter)
        .collect(ImmutableList.toImmutableList());
  }
}
