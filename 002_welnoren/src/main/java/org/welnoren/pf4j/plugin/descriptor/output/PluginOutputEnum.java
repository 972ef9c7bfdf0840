package org.welnoren.pf4j.plugin.descriptor.output;

public enum PluginOutputEnum {
  POINT,
  POLYGON,

  /** The output is the same as the input. */
  INPUT,

  RASTER;

  /**
   * Case-insensitive name match. A null output throws NullPointerException.
   */
  public boolean equalOutput(String output) {
    return name().compareToIgnoreCase(output) == 0;
  }
}
