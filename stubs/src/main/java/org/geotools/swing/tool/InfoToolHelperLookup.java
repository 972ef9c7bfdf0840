// Stand-in for GeoTools' package-private org.geotools.swing.tool.InfoToolHelperLookup: the first
// InfoToolHelper of the ServiceLoader that supports a layer.
package org.geotools.swing.tool;

import java.util.ServiceLoader;

import org.geotools.map.Layer;

final class InfoToolHelperLookup {

	private InfoToolHelperLookup() {
	}

	static InfoToolHelper getHelper(Layer layer) {
		for (InfoToolHelper helper : ServiceLoader.load(InfoToolHelper.class)) {
			if (helper.isSupportedLayer(layer)) {
				return helper;
			}
		}
		return null;
	}
}
