/*
 * Contract for a controller that binds a GeoVIT process adapter or its panel, and frees its
 * resources through release.
 */
package org.welnoren.swing.model2.process.geovit.controller;

import org.welnoren.swing.model2.process.geovit.GeoVITProcessAdapter;
import org.welnoren.swing.model2.process.geovit.JPanelGeoVITProcess;

public interface GeoVITController {

	void control(GeoVITProcessAdapter geoVITProcessAdapter);

	void control(JPanelGeoVITProcess panelGeoVITProcess);

	void release();

}
