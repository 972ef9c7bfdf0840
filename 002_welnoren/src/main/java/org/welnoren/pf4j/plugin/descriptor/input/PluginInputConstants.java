/*
 * Descriptor key for the input kind; "point" matches PluginInputEnum.POINT case-insensitively.
 */
package org.welnoren.pf4j.plugin.descriptor.input;

public class PluginInputConstants {

    public static final String PLUGIN_INPUT = "plugin.input";

    public static final String DEFAULT_INPUT = "point";
}
