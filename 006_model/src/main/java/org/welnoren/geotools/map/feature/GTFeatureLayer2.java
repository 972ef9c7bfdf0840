/*
 * Shows a model2 feature layer as a GeoTools feature layer. A nested source asks the model2 layer
 * for its current feature source on every call and converts it only when that source changes, so a
 * new source needs no new map layer. A property listener mirrors name and visibility. On style or
 * source changes it rebuilds the GeoTools style against the current schema, and a style observer
 * does the same for edits inside the style. dispose detaches both from the model2 layer.
 */
package org.welnoren.geotools.map.feature;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;

import com.jgoodies.common.bean.ObservableBean;

import org.geotools.data.DataUtilities;
import org.geotools.data.collection.ListFeatureCollection;
import org.geotools.data.simple.SimpleFeatureCollection;
import org.geotools.data.simple.SimpleFeatureSource;
import org.geotools.feature.simple.SimpleFeatureTypeBuilder;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.geotools.map.FeatureLayer;
import org.geotools.map.MapLayerEvent;
import org.locationtech.jts.geom.Geometry;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.filter.Filter;
import org.welnoren.geotools.FeatureUtils;
import org.welnoren.geotools.styling.StyleObserver;
import org.welnoren.geotools.styling.feature.GTFeatureStyleConverter;
import org.welnoren.model2.feature.source.FeatureSource;

/**
 * The map layer of a model2 feature layer: it follows the layer's name, visibility, style and
 * feature source (a layer without source shows nothing).
 */
public class GTFeatureLayer2 extends FeatureLayer {

	private final org.welnoren.model2.layer.feature.FeatureLayer layer;
	/**
	 * Kept in a field so that dispose removes the same listener instance that was added.
	 */
	private final PropertyChangeListener listener = this::propertyChange;
	/**
	 * Reacts to edits within the current style object; the property listener only sees the style
	 * being replaced.
	 */
	private final StyleObserver styleObserver = new StyleObserver(evt -> updateStyle());

	public GTFeatureLayer2(org.welnoren.model2.layer.feature.FeatureLayer layer) {
		// The style starts as null and is set by updateStyle below, once the nested source exists.
		super(new LayerFeatureSource(layer), null);
		this.layer = layer;
		setTitle(layer.getName());
		setVisible(layer.isVisible());
		styleObserver.observe(layer.getStyle());
		updateStyle();
		// For a layer that is not observable, later changes of name, visibility and style object
		// are not followed.
		if (layer instanceof ObservableBean) {
			((ObservableBean) layer).addPropertyChangeListener(listener);
		}
	}

	public org.welnoren.model2.layer.feature.FeatureLayer getLayer() {
		return layer;
	}

	private void updateStyle() {
		// The style is built against the schema. Asking for it here also converts the current
		// source if it has changed.
		setStyle(GTFeatureStyleConverter.getStyle(layer.getStyle(), getSimpleFeatureSource().getSchema()));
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
			// The observer moves to the new style before the style is converted.
			styleObserver.observe(layer.getStyle());
			updateStyle();
			break;
		case "featureSource":
			// A new source can bring another schema, so the style is rebuilt. DATA_CHANGED tells
			// map listeners that the data changed.
			updateStyle();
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
		// Observing null detaches the observer from the last style.
		styleObserver.observe(null);
		super.dispose();
	}

	/** The GeoTools features of the layer's current source, converted once per source. */
	private static final class LayerFeatureSource implements SimpleFeatureSource {

		private final org.welnoren.model2.layer.feature.FeatureLayer layer;
		private FeatureSource source;
		private SimpleFeatureSource simpleFeatureSource;

		LayerFeatureSource(org.welnoren.model2.layer.feature.FeatureLayer layer) {
			this.layer = layer;
		}

		/**
		 * synchronized so that the check and the cache update happen together for concurrent
		 * callers.
		 */
		private synchronized SimpleFeatureSource current() {
			FeatureSource featureSource = layer.getFeatureSource();
			// Sources are compared by identity: another object triggers a conversion, while the
			// same object reuses the cached result even if its content changed.
			if (simpleFeatureSource == null || featureSource != source) {
				source = featureSource;
				if (featureSource != null) {
					simpleFeatureSource = FeatureUtils.getSimpleFeatureSource(featureSource);
				} else {
					// Without a source, an empty collection with a lone geometry attribute keeps
					// schema and style requests working.
					SimpleFeatureTypeBuilder builder = new SimpleFeatureTypeBuilder();
					builder.setName("empty");
					builder.add("the_geom", Geometry.class);
					simpleFeatureSource = DataUtilities.source(new ListFeatureCollection(builder.buildFeatureType()));
				}
			}
			return simpleFeatureSource;
		}

		@Override
		public SimpleFeatureType getSchema() {
			return current().getSchema();
		}

		@Override
		public SimpleFeatureCollection getFeatures() throws IOException {
			return current().getFeatures();
		}

		@Override
		public SimpleFeatureCollection getFeatures(Filter filter) throws IOException {
			return current().getFeatures(filter);
		}

		@Override
		public ReferencedEnvelope getBounds() throws IOException {
			return current().getBounds();
		}
	}
}
