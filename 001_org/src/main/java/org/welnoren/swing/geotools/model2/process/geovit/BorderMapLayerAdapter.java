/*
 * Keeps a map's viewport fitted to one layer: when that layer reports a change, the listener sets
 * the viewport of the map content it was built with to the layer's bounds, and every other layer
 * event does nothing.
 */
package org.welnoren.swing.geotools.model2.process.geovit;

import org.geotools.map.Layer;
import org.geotools.map.MapContent;
import org.geotools.map.MapLayerEvent;
import org.geotools.map.MapLayerListener;

public class BorderMapLayerAdapter implements MapLayerListener {

	private final MapContent mapContent;

	@Override
	public void layerChanged(MapLayerEvent mapLayerEvent) {
		// The event source must be a GeoTools Layer, or this cast throws ClassCastException.
		Layer layer = (Layer) mapLayerEvent.getSource();
		// Runs on every change event, whatever changed, so the view refits each time.
		mapContent.getViewport().setBounds(layer.getBounds());
	}

	@Override
	public void layerDeselected(MapLayerEvent event) {
	}

	@Override
	public void layerHidden(MapLayerEvent event) {
	}

	@Override
	public void layerPreDispose(MapLayerEvent event) {
	}

	@Override
	public void layerSelected(MapLayerEvent event) {
	}

	@Override
	public void layerShown(MapLayerEvent event) {
	}

	public BorderMapLayerAdapter(MapContent mapContent) {
		this.mapContent = mapContent;
	}

}
