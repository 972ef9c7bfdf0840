package org.welnoren.model2.algorithm.geovit;

import java.util.prefs.Preferences;

/**
 * User preference turning the GeoVIT tools on (the default) or off.
 */
public class GeoVITPreferences {

	public static final String GEOVIT_ENABLED = "geoVITEnabled";

	public static boolean isGeoVITEnabled() {
		return Preferences.userNodeForPackage(GeoVITPreferences.class).getBoolean(GEOVIT_ENABLED, true);
	}
}
