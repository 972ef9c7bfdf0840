/*
 * Gives a GeoTools map pane its map content, renderer and rendering executor, each created on
 * first request and then reused. Model layers are turned into GeoTools layers through a cache, so
 * adding and removing the same model layer reach the same GeoTools layer. A shared flag, set and
 * cleared by the map pane listener's rendering callbacks, makes the map content hold back layer
 * events while rendering runs. release clears the cache, disposes the content and stops the
 * executor if one was created.
 */
package org.welnoren.swing.geotools.model2.map_pane;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;

import java.awt.RenderingHints;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.SneakyThrows;

import org.welnoren.model2.layer.Layer;
import org.geotools.map.MapContent;
import org.geotools.map.MapLayerEvent;
import org.geotools.renderer.lite.StreamingRenderer;
import org.geotools.swing.DefaultRenderingExecutor;
import org.geotools.swing.event.MapPaneAdapter;
import org.geotools.swing.event.MapPaneEvent;
import org.geotools.swing.event.MapPaneListener;

public abstract class AbstractGTMapPaneAdapter implements GTMapPaneAdapter {

	private MapContent mapContent;
	private StreamingRenderer renderer;
	private DefaultRenderingExecutor renderingExecutor;

	/**
	 * Set by the listener from getMapPaneListener and polled by the map content's event override.
	 */
	private final AtomicBoolean rendering = new AtomicBoolean(false);

	/**
	 * Loads a GeoTools layer for a model layer on first lookup and returns the cached one
	 * afterwards.
	 */
	private final LoadingCache<Layer, org.geotools.map.Layer> layerCache = CacheBuilder.newBuilder()
			.build(new LayerCacheLoader());

	@Override
	@SneakyThrows
	public void addLayer(Layer layer) {
		// SneakyThrows rethrows the cache's checked loading exception without declaring it.
		org.geotools.map.Layer _layer = layerCache.get(layer);
		getMapContent().addLayer(_layer);
	}

	@Override
	public MapContent getMapContent() {
		MapContent mapContent;
		if (this.mapContent != null) {
			mapContent = this.mapContent;
		} else {
			// Layer events wait, polling every 10 ms, until rendering stops; an interrupt is
			// ignored and the wait goes on.
			this.mapContent = mapContent = new MapContent() {
				@Override
				@SneakyThrows
				protected void fireLayerEvent(org.geotools.map.Layer l, int e, MapLayerEvent mapLayerEvent) {
					// Wait until the current rendering has finished
					while (rendering.get()) {
						try {
							Thread.sleep(10);
						} catch (InterruptedException ex) {
						}
					}
					super.fireLayerEvent(l, e, mapLayerEvent);
				}
			};
		}
		return mapContent;
	}

	@Override
	public MapPaneListener getMapPaneListener() {
		// A new listener is made on each call, but every one of them writes the same rendering
		// flag.
		return new MapPaneAdapter() {

			@Override
			public void onRenderingStarted(MapPaneEvent ev) {
				super.onRenderingStarted(ev);
				rendering.set(true);
			}

			@Override
			public void onRenderingStopped(MapPaneEvent ev) {
				super.onRenderingStopped(ev);
				rendering.set(false);
			}

		};
	}

	@Override
	public StreamingRenderer getRenderer() {
		StreamingRenderer renderer;
		if (this.renderer != null) {
			renderer = this.renderer;
		} else {
			this.renderer = renderer = getStreamingRenderer();
		}
		return renderer;
	}

	@Override
	public DefaultRenderingExecutor getRenderingExecutor() {
		if (renderingExecutor == null) {
			renderingExecutor = new DefaultRenderingExecutor();

			// This is the polling interval in milli-seconds
			renderingExecutor.setPollingInterval(10);
		}
		return renderingExecutor;
	}

	/**
	 * Asks Java2D for bilinear interpolation, quality rendering and antialiasing.
	 */
	private RenderingHints getRenderingHints() {
		RenderingHints renderingHints = new RenderingHints(null);
		renderingHints.put(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		renderingHints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		renderingHints.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		return renderingHints;
	}

	private StreamingRenderer getStreamingRenderer() {
		StreamingRenderer streamingRenderer = new StreamingRenderer();
		streamingRenderer.setJava2DHints(getRenderingHints());
		return streamingRenderer;
	}

	/**
	 * Calling getMapContent here creates map content if none existed yet; the executor is shut
	 * down only if it was ever created.
	 */
	@Override
	public void release() {
		layerCache.invalidateAll();
		getMapContent().dispose();
		if (renderingExecutor != null) {
			renderingExecutor.shutdown();
		}
	}

	@Override
	@SneakyThrows
	public void removeLayer(Layer layer) {
		// A layer not in the cache is loaded just to be removed and disposed. Invalidating it
		// afterwards makes a later add build a fresh GeoTools layer instead of reusing the
		// disposed one.
		org.geotools.map.Layer _layer = layerCache.get(layer);
		getMapContent().removeLayer(_layer);
		_layer.dispose();
		layerCache.invalidate(layer);
	}

}
