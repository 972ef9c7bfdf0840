package org.geotools.swing.tool;

import org.geotools.map.Layer;

/**
 * A public entry point to InfoToolHelperLookup, placed in the GeoTools tool package.
 */
public class InfoToolHelperLookupUtils {

    /**
     * get the {@link InfoToolHelper} instance fitting to the given
     * <code>Layer</code>
     */
    public static InfoToolHelper getInfoToolHelper(Layer layer) {
        return InfoToolHelperLookup.getHelper(layer);
    }

}
