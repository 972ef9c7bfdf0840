// Stand-in for GeoTools' org.geotools.map.Layer: a titled, visible or hidden map layer that tells
// its listeners of every change.
package org.geotools.map;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

import org.geotools.geometry.jts.ReferencedEnvelope;

public abstract class Layer {

	private String title;
	private boolean visible = true;
	private boolean selected;
	private final List<MapLayerListener> listeners = new CopyOnWriteArrayList<>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
		fireMapLayerListenerLayerChanged(MapLayerEvent.METADATA_CHANGED);
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		if (this.visible != visible) {
			this.visible = visible;
			fire(visible ? MapLayerListener::layerShown : MapLayerListener::layerHidden,
					MapLayerEvent.VISIBILITY_CHANGED);
		}
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		if (this.selected != selected) {
			this.selected = selected;
			fire(selected ? MapLayerListener::layerSelected : MapLayerListener::layerDeselected,
					MapLayerEvent.SELECTION_CHANGED);
		}
	}

	/** The layer's extent, or null when it cannot be known. */
	public abstract ReferencedEnvelope getBounds();

	public void addMapLayerListener(MapLayerListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeMapLayerListener(MapLayerListener listener) {
		listeners.remove(listener);
	}

	private void fire(BiConsumer<MapLayerListener, MapLayerEvent> call, int reason) {
		MapLayerEvent event = new MapLayerEvent(this, reason);
		for (MapLayerListener l : listeners) {
			call.accept(l, event);
		}
	}

	protected void fireMapLayerListenerLayerChanged(int reason) {
		fire(MapLayerListener::layerChanged, reason);
	}

	/** Tells the listeners, then forgets them. */
	public void dispose() {
		fire(MapLayerListener::layerPreDispose, MapLayerEvent.PRE_DISPOSE);
		listeners.clear();
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " " + getTitle();
	}
}
