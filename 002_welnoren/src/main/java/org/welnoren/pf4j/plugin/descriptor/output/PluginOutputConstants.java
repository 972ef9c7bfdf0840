/*
 * Descriptor key for the output kind; "input" matches PluginOutputEnum.INPUT case-insensitively.
 */
package org.welnoren.pf4j.plugin.descriptor.output;

public class PluginOutputConstants {

  public static final String PLUGIN_OUTPUT = "plugin.output";

  public static final String DEFAULT_OUTPUT = "input";
}
