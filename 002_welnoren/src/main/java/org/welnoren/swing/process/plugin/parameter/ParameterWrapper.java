/*
 * Writes one parameter value into a plugin process: setValue forwards the new value together with
 * the wrapped parameter, so each wrapper is bound to one parameter of one process.
 */
package org.welnoren.swing.process.plugin.parameter;

import org.welnoren.pf4j.plugin.descriptor.parameter.Parameter;
import org.welnoren.process.plugin.PluginProcess;

public class ParameterWrapper {

    /**
     * Names the bean property that setValue writes.
     */
    public static final String PROPERTY_VALUE = "value";
    private final PluginProcess pluginProcess;
    private final Parameter parameter;

    public void setValue(Object newValue) {
        pluginProcess.setParameter(parameter, newValue);
    }

    public ParameterWrapper(PluginProcess pluginProcess, Parameter parameter) {
        this.pluginProcess = pluginProcess;
        this.parameter = parameter;
    }
}
