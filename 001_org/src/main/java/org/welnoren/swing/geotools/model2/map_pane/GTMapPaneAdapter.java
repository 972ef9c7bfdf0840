/*
 * Map pane adapter that also hands out the GeoTools map content, listener, renderer and rendering
 * executor a JMapPane needs.
 */
package org.welnoren.swing.geotools.model2.map_pane;

import org.welnoren.swing.model2.map_pane.MapPaneAdapter;
import org.geotools.map.MapContent;
import org.geotools.renderer.GTRenderer;
import org.geotools.swing.RenderingExecutor;
import org.geotools.swing.event.MapPaneListener;

public interface GTMapPaneAdapter extends MapPaneAdapter {
	MapContent getMapContent();

	MapPaneListener getMapPaneListener();

	GTRenderer getRenderer();

	RenderingExecutor getRenderingExecutor();
}
