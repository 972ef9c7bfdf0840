// Stand-in for GeoTools' org.geotools.map.FeatureLayer: the features of a source, styled.
package org.geotools.map;

import java.io.IOException;

import org.geotools.data.DataUtilities;
import org.geotools.data.simple.SimpleFeatureCollection;
import org.geotools.data.simple.SimpleFeatureSource;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.geotools.styling.Style;

public class FeatureLayer extends StyleLayer {

	private final SimpleFeatureSource featureSource;

	/**
	 * Registers no listener on the source, so data changes fire no DATA_CHANGED event, unlike the
	 * GeoTools layer, which listens to its feature source.
	 */
	public FeatureLayer(SimpleFeatureSource featureSource, Style style) {
		super(style);
		this.featureSource = featureSource;
	}

	public FeatureLayer(SimpleFeatureSource featureSource, Style style, String title) {
		this(featureSource, style);
		setTitle(title);
	}

	public FeatureLayer(SimpleFeatureCollection collection, Style style) {
		this(DataUtilities.source(collection), style);
	}

	public SimpleFeatureSource getFeatureSource() {
		return featureSource;
	}

	public SimpleFeatureSource getSimpleFeatureSource() {
		return featureSource;
	}

	@Override
	public ReferencedEnvelope getBounds() {
		try {
			return featureSource.getBounds();
		} catch (IOException e) {
			return null;
		}
	}
}
