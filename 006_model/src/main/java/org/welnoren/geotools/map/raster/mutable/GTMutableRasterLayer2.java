/*
 * Shows a model2 raster layer as a GeoTools direct layer that paints a coverage itself. The
 * coverage is taken lazily from the layer's current raster source and rebuilt only when that
 * source object changes; draw and getBounds both go through this cache. A property listener
 * mirrors name and visibility, refreshes the raster symbolizer on style changes, and fires a data
 * change when the source is replaced. A style observer covers edits inside the style, and dispose
 * detaches both.
 */
package org.welnoren.geotools.map.raster.mutable;

import java.awt.Graphics2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import com.jgoodies.common.bean.ObservableBean;

import org.geotools.coverage.grid.GridCoverage2D;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.geotools.map.DirectLayer;
import org.geotools.map.MapContent;
import org.geotools.map.MapLayerEvent;
import org.geotools.map.MapViewport;
import org.geotools.renderer.lite.gridcoverage2d.GridCoverageRenderer;
import org.geotools.styling.RasterSymbolizer;
import org.welnoren.geotools.GridCoverageUtils;
import org.welnoren.geotools.styling.StyleObserver;
import org.welnoren.geotools.styling.raster.GTRasterStyleConverter;
import org.welnoren.model2.layer.raster.RasterLayer;
import org.welnoren.model2.source.raster.RasterSource;

/**
 * The map layer of a model2 raster layer: it draws the coverage of the layer's current raster
 * source (none while the source is missing or empty) and follows its name, visibility and style.
 */
public class GTMutableRasterLayer2 extends DirectLayer {

	private final RasterLayer layer;
	private final PropertyChangeListener listener = this::propertyChange;
	private final StyleObserver styleObserver = new StyleObserver(evt -> updateStyle());
	private RasterSource rasterSource;
	private GridCoverage2D gridCoverage2D;
	/**
	 * volatile so that a symbolizer replaced by updateStyle is seen by draw on another thread
	 * without locking.
	 */
	private volatile RasterSymbolizer symbolizer;

	public GTMutableRasterLayer2(RasterLayer layer) {
		this.layer = layer;
		setTitle(layer.getName());
		setVisible(layer.isVisible());
		styleObserver.observe(layer.getStyle());
		// Set directly rather than through updateStyle, which would also fire a style event during
		// construction.
		symbolizer = GTRasterStyleConverter.getRasterSymbolizer(layer.getStyle());
		if (layer instanceof ObservableBean) {
			((ObservableBean) layer).addPropertyChangeListener(listener);
		}
	}

	public RasterLayer getLayer() {
		return layer;
	}

	/** The coverage of the current source, built once per source; null without data. */
	public synchronized GridCoverage2D getGridCoverage2D() {
		RasterSource current = layer.getRasterSource();
		// Sources are compared by identity, so only a new source object rebuilds the coverage.
		// With a null source the coverage stays null, since both fields start out null.
		if (current != rasterSource) {
			rasterSource = current;
			gridCoverage2D = GridCoverageUtils.getGridCoverage2D(current);
		}
		return gridCoverage2D;
	}

	@Override
	public ReferencedEnvelope getBounds() {
		GridCoverage2D coverage = getGridCoverage2D();
		// Null bounds while there is no data.
		return coverage == null ? null : coverage.getEnvelope2D();
	}

	@Override
	public void draw(Graphics2D graphics, MapContent map, MapViewport viewport) {
		GridCoverage2D coverage = getGridCoverage2D();
		if (coverage != null) {
			// A renderer is made on each call from the viewport's current world-to-screen
			// transform, so pans and zooms apply. The null hints take the defaults.
			new GridCoverageRenderer(viewport.getWorldToScreen(), null).paint(graphics, coverage, symbolizer);
		}
	}

	private void updateStyle() {
		symbolizer = GTRasterStyleConverter.getRasterSymbolizer(layer.getStyle());
		fireMapLayerListenerLayerChanged(MapLayerEvent.STYLE_CHANGED);
	}

	private void propertyChange(PropertyChangeEvent evt) {
		switch (evt.getPropertyName()) {
		case "name":
			setTitle(layer.getName());
			break;
		case "visible":
			setVisible(layer.isVisible());
			break;
		case "style":
			styleObserver.observe(layer.getStyle());
			updateStyle();
			break;
		case "rasterSource":
			// The coverage is not rebuilt here; the next call to getGridCoverage2D notices the new
			// source and rebuilds it.
			fireMapLayerListenerLayerChanged(MapLayerEvent.DATA_CHANGED);
			break;
		default:
		}
	}

	@Override
	public void dispose() {
		if (layer instanceof ObservableBean) {
			((ObservableBean) layer).removePropertyChangeListener(listener);
		}
		// Detaches the observer from the last style.
		styleObserver.observe(null);
		super.dispose();
	}
}
