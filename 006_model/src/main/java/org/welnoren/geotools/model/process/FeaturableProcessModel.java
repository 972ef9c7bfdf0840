/*
 * Turns a project layer into the input of a featurable process by reading it as Featurable. The
 * constructor scans the schema once, so the numeric attribute choices are fixed at construction,
 * while getLocations rereads the feature source on every call.
 */
package org.welnoren.geotools.model.process;

import com.jgoodies.binding.beans.Model;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.geotools.data.DataUtilities;
import org.geotools.data.simple.SimpleFeatureSource;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.Point;
import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.type.AttributeDescriptor;
import org.welnoren.geotools.AttributeUtils;
import org.welnoren.geotools.model.Attribute;
import org.welnoren.geotools.model.Featurable;
import org.welnoren.model.FeaturableLayer;

/**
 * The featurable process of a project layer (which must be Featurable): its numeric attributes to
 * choose from, and its features' locations (a point, or the centroid of another geometry).
 */
@SuppressWarnings("serial")
public class FeaturableProcessModel extends Model implements FeaturableProcess {

	private final FeaturableLayer sourceLayer;
	private final Attribute attribute;

	public FeaturableProcessModel(FeaturableLayer sourceLayer) {
		// Assigned before the scan because getSourceFeatureSource reads it.
		this.sourceLayer = sourceLayer;
		List<AttributeDescriptor> numeric = new ArrayList<AttributeDescriptor>();
		for (AttributeDescriptor descriptor : AttributeUtils.filterGeometryDescriptor(getSourceFeatureSource()
				.getSchema())) {
			// Keeps descriptors bound to Number or a subclass, such as Integer or Double; a String
			// attribute is left out.
			if (BINDING.isAssignableFrom(descriptor.getType().getBinding())) {
				numeric.add(descriptor);
			}
		}
		this.attribute = new Attribute(numeric);
	}

	@Override
	public FeaturableLayer getSourceLayer() {
		return sourceLayer;
	}

	@Override
	public Attribute getAttribute() {
		return attribute;
	}

	@Override
	public SimpleFeatureSource getSourceFeatureSource() {
		// Throws ClassCastException for a layer that is not Featurable, and the constructor calls
		// this, so such a layer fails at construction.
		return ((Featurable) sourceLayer).getSimpleFeatureSource();
	}

	@Override
	public Iterable<Point> getLocations() {
		List<Point> locations = new ArrayList<Point>();
		try {
			for (SimpleFeature feature : DataUtilities.list(getSourceFeatureSource().getFeatures())) {
				Geometry geometry = (Geometry) feature.getDefaultGeometry();
				// Features without a default geometry add no location, so there can be fewer
				// points than features.
				if (geometry == null) {
					continue;
				}
				locations.add(geometry instanceof Point ? (Point) geometry : geometry.getCentroid());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return locations;
	}
}
