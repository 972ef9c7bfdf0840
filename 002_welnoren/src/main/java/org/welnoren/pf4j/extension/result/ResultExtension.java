/*
 * Builds a plugin's result list from numbered descriptor properties, parsing each value with the
 * result Parser, in the same way ParameterExtension builds parameters but with result keys.
 */
package org.welnoren.pf4j.extension.result;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import one.util.streamex.IntStreamEx;

import org.welnoren.pf4j.plugin.descriptor.result.Result;
import org.welnoren.pf4j.plugin.descriptor.result.parser.Parser;
import org.pf4j.Extension;
import org.pf4j.PluginDescriptor;
import org.util.pf4j.extension.AbstractPluginExtensionPoint;
import org.util.pf4j.plugin.descriptor.extended.ExtendedPluginDescriptor;

@Extension
public class ResultExtension extends AbstractPluginExtensionPoint
        implements ResultExtensionPoint {

    @Nullable
    private static String getResultValue(
            ExtendedPluginDescriptor extendedPluginDescriptor, int parameterOrdinalNumber) {
        // For a parameterOrdinalNumber of 3 the key is plugin.result3, and null means the property
        // is absent.
        return extendedPluginDescriptor.getProperty(
                String.format(PLUGIN_RESULT_FORMAT, parameterOrdinalNumber));
    }

    @Override
    public List<Result> getResults() {
        PluginDescriptor pluginDescriptor = getPluginWrapper().getDescriptor();
        // Only an ExtendedPluginDescriptor exposes properties, so any other descriptor yields an
        // empty immutable list.
        return pluginDescriptor instanceof ExtendedPluginDescriptor
                ? getResults((ExtendedPluginDescriptor) pluginDescriptor)
                : ImmutableList.of();
    }

    private List<Result> getResults(ExtendedPluginDescriptor extendedPluginDescriptor) {
        // Counts from 1 and stops at the first absent key, so results must be numbered without
        // gaps, and any keys after a gap are ignored. Nothing is cached between calls.
        return IntStreamEx.iterate(1, k -> k + 1)
                .mapToObj(k -> getResultValue(extendedPluginDescriptor, k))
                .takeWhile(Objects::nonNull)
                .map(Parser::parseResult)
                .collect(ImmutableList.toImmutableList());
    }
}
