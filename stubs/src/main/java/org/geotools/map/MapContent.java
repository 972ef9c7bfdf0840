// Stand-in for GeoTools' org.geotools.map.MapContent: the layers of a map and its viewport. Every
// event of a layer in the map goes through fireLayerEvent to the map's layer list listeners. The
// first layer with a CRS (when added or changed) gives the viewport its CRS.
package org.geotools.map;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.geotools.geometry.jts.ReferencedEnvelope;
import org.opengis.referencing.crs.CoordinateReferenceSystem;

public class MapContent {

	private final List<Layer> layers = new CopyOnWriteArrayList<>();
	private final List<MapLayerListListener> listeners = new CopyOnWriteArrayList<>();
	private MapViewport viewport;
	private String title;

	private final MapLayerListener layerListener = new MapLayerListener() {
		private void forward(MapLayerEvent event) {
			Layer layer = (Layer) event.getSource();
			checkCoordinateReferenceSystem(layer);
			fireLayerEvent(layer, layers.indexOf(layer), event);
		}

		public void layerChanged(MapLayerEvent event) { forward(event); }
		public void layerShown(MapLayerEvent event) { forward(event); }
		public void layerHidden(MapLayerEvent event) { forward(event); }
		public void layerSelected(MapLayerEvent event) { forward(event); }
		public void layerDeselected(MapLayerEvent event) { forward(event); }
		public void layerPreDispose(MapLayerEvent event) { forward(event); }
	};

	public synchronized MapViewport getViewport() {
		if (viewport == null) {
			viewport = new MapViewport();
		}
		return viewport;
	}

	public synchronized void setViewport(MapViewport viewport) {
		this.viewport = viewport;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Changing this list directly fires no layer list event and attaches no layer listener here,
	 * unlike GeoTools, where the list is live and its changes fire events.
	 */
	public List<Layer> layers() {
		return layers;
	}

	public boolean addLayer(Layer layer) {
		if (layers.contains(layer)) {
			return false;
		}
		layers.add(layer);
		layer.addMapLayerListener(layerListener);
		checkCoordinateReferenceSystem(layer);
		int index = layers.indexOf(layer);
		fire(new MapLayerListEvent(this, layer, index, index, null), MapLayerListListener::layerAdded);
		return true;
	}

	/** Until the map has a CRS, it takes the CRS of a layer that has one. */
	private void checkCoordinateReferenceSystem(Layer layer) {
		if (getViewport().getCoordinateReferenceSystem() == null) {
			ReferencedEnvelope bounds = layer.getBounds();
			if (bounds != null && bounds.getCoordinateReferenceSystem() != null) {
				getViewport().setCoordinateReferenceSystem(bounds.getCoordinateReferenceSystem());
			}
		}
	}

	public boolean removeLayer(Layer layer) {
		int index = layers.indexOf(layer);
		if (index < 0) {
			return false;
		}
		layers.remove(index);
		layer.removeMapLayerListener(layerListener);
		fire(new MapLayerListEvent(this, layer, index, index, null), MapLayerListListener::layerRemoved);
		return true;
	}

	public void moveLayer(int sourcePosition, int destPosition) {
		Layer layer = layers.remove(sourcePosition);
		layers.add(destPosition, layer);
		fire(new MapLayerListEvent(this, layer, sourcePosition, destPosition, null), MapLayerListListener::layerMoved);
	}

	public CoordinateReferenceSystem getCoordinateReferenceSystem() {
		return getViewport().getCoordinateReferenceSystem();
	}

	/** The union of the layers' bounds, in the map's CRS. */
	public ReferencedEnvelope getMaxBounds() {
		ReferencedEnvelope result = new ReferencedEnvelope(getCoordinateReferenceSystem());
		for (Layer layer : layers) {
			ReferencedEnvelope bounds = layer.getBounds();
			if (bounds != null && !bounds.isNull()) {
				// Bounds in another CRS are merged as they stand, whereas GeoTools first
				// reprojects each layer's bounds into the map CRS.
				result.expandToInclude(bounds);
			}
		}
		return result;
	}

	public void addMapBoundsListener(MapBoundsListener listener) {
		getViewport().addMapBoundsListener(listener);
	}

	public void removeMapBoundsListener(MapBoundsListener listener) {
		getViewport().removeMapBoundsListener(listener);
	}

	public void addMapLayerListListener(MapLayerListListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeMapLayerListListener(MapLayerListListener listener) {
		listeners.remove(listener);
	}

	private void fire(MapLayerListEvent event, java.util.function.BiConsumer<MapLayerListListener, MapLayerListEvent> call) {
		for (MapLayerListListener l : listeners) {
			call.accept(l, event);
		}
	}

	/** Passes a layer's event on to the layer list listeners. */
	protected void fireLayerEvent(Layer layer, int index, MapLayerEvent layerEvent) {
		MapLayerListEvent event = new MapLayerListEvent(this, layer, index, index, layerEvent);
		fire(event, layerEvent.getReason() == MapLayerEvent.PRE_DISPOSE ? MapLayerListListener::layerPreDispose
				: MapLayerListListener::layerChanged);
	}

	/** Disposes the layers and forgets all listeners. */
	public void dispose() {
		for (Layer layer : layers) {
			layer.removeMapLayerListener(layerListener);
			layer.dispose();
		}
		layers.clear();
		listeners.clear();
		getViewport().clearListeners();
	}
}
