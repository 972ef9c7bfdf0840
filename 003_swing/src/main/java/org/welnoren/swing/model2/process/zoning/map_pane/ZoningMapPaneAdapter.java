/*
 * Extends the map pane adapter contract with getters for six named layers of a zoning map pane:
 * source, contour, Voronoi, neighborhood, fusion and map.
 */
package org.welnoren.swing.model2.process.zoning.map_pane;

import org.welnoren.model2.layer.Layer;
import org.welnoren.swing.model2.map_pane.MapPaneAdapter;

public interface ZoningMapPaneAdapter extends MapPaneAdapter {

	public abstract Layer getSourceLayer();

	public abstract Layer getContourLayer();

	public abstract Layer getVoronoiLayer();

	public abstract Layer getNeighborhoodLayer();

	public abstract Layer getFusionLayer();

	public abstract Layer getMapLayer();

}
