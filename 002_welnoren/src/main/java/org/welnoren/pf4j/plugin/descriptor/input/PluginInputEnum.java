/*
 * Input kinds; equalInput ignores case, so "Raster" matches RASTER.
 */
package org.welnoren.pf4j.plugin.descriptor.input;

public enum PluginInputEnum {
    POINT, POLYGON, VECTOR, RASTER;

    public boolean equalInput(String input) {
        return name().compareToIgnoreCase(input) == 0;
    }

}
