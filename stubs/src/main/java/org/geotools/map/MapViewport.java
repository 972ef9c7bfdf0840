// Stand-in for GeoTools' org.geotools.map.MapViewport: the world area shown on a screen area. The
// shown bounds widen the requested ones to the screen's aspect ratio, centred on them.
package org.geotools.map;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.geotools.geometry.jts.ReferencedEnvelope;
import org.opengis.referencing.crs.CoordinateReferenceSystem;

public class MapViewport {

	private ReferencedEnvelope requested = new ReferencedEnvelope();
	private ReferencedEnvelope bounds = new ReferencedEnvelope();
	private Rectangle screenArea = new Rectangle();
	private final List<MapBoundsListener> listeners = new CopyOnWriteArrayList<>();

	public MapViewport() {
	}

	public MapViewport(ReferencedEnvelope bounds) {
		setBounds(bounds);
	}

	public synchronized ReferencedEnvelope getBounds() {
		return new ReferencedEnvelope(bounds);
	}

	public void setBounds(ReferencedEnvelope requestedBounds) {
		ReferencedEnvelope old;
		synchronized (this) {
			old = bounds;
			CoordinateReferenceSystem crs = requestedBounds.getCoordinateReferenceSystem() != null
					? requestedBounds.getCoordinateReferenceSystem() : old.getCoordinateReferenceSystem();
			requested = new ReferencedEnvelope(requestedBounds, crs);
			bounds = match(requested);
		}
		fire(old);
	}

	public CoordinateReferenceSystem getCoordinateReferenceSystem() {
		return getBounds().getCoordinateReferenceSystem();
	}

	public void setCoordinateReferenceSystem(CoordinateReferenceSystem crs) {
		// This only relabels the requested bounds with the new CRS, while GeoTools transforms the
		// bounds into it.
		setBounds(new ReferencedEnvelope(requested, crs));
	}

	public synchronized Rectangle getScreenArea() {
		return new Rectangle(screenArea);
	}

	public void setScreenArea(Rectangle screenArea) {
		ReferencedEnvelope old;
		synchronized (this) {
			this.screenArea = new Rectangle(screenArea);
			old = bounds;
			bounds = match(requested);
		}
		if (!old.equals(bounds)) {
			fire(old);
		}
	}

	public synchronized boolean isEmpty() {
		return bounds.isNull() || screenArea.isEmpty();
	}

	/**
	 * This stub always widens the bounds to the screen's aspect ratio, unlike GeoTools, whose
	 * viewport does so only when set to match the aspect ratio, which is off by default.
	 */
	private ReferencedEnvelope match(ReferencedEnvelope env) {
		ReferencedEnvelope e = new ReferencedEnvelope(env);
		if (e.isNull()) {
			return e;
		}
		if (e.getWidth() == 0 && e.getHeight() == 0) {
			e.expandBy(0.5);
		}
		if (screenArea.isEmpty()) {
			return e;
		}
		double scale = Math.max(e.getWidth() / screenArea.width, e.getHeight() / screenArea.height);
		double w = scale * screenArea.width / 2;
		double h = scale * screenArea.height / 2;
		double cx = (e.getMinX() + e.getMaxX()) / 2;
		double cy = (e.getMinY() + e.getMaxY()) / 2;
		return new ReferencedEnvelope(cx - w, cx + w, cy - h, cy + h, e.getCoordinateReferenceSystem());
	}

	/** World to screen (y axis downwards); the identity while the viewport is empty. */
	public synchronized AffineTransform getWorldToScreen() {
		if (isEmpty()) {
			return new AffineTransform();
		}
		double sx = screenArea.width / bounds.getWidth();
		double sy = screenArea.height / bounds.getHeight();
		return new AffineTransform(sx, 0, 0, -sy, screenArea.x - bounds.getMinX() * sx,
				screenArea.y + bounds.getMaxY() * sy);
	}

	public AffineTransform getScreenToWorld() {
		try {
			return getWorldToScreen().createInverse();
		} catch (NoninvertibleTransformException e) {
			return new AffineTransform();
		}
	}

	public void addMapBoundsListener(MapBoundsListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeMapBoundsListener(MapBoundsListener listener) {
		listeners.remove(listener);
	}

	void clearListeners() {
		listeners.clear();
	}

	private void fire(ReferencedEnvelope old) {
		MapBoundsEvent event = new MapBoundsEvent(this, old, getBounds());
		for (MapBoundsListener l : listeners) {
			l.mapBoundsChanged(event);
		}
	}
}
