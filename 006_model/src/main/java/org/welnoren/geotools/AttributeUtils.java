package org.welnoren.geotools;

import java.util.ArrayList;
import java.util.List;

import org.geotools.data.simple.SimpleFeatureSource;
import org.locationtech.jts.geom.Geometry;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.feature.type.AttributeDescriptor;
import org.opengis.feature.type.GeometryDescriptor;

/**
 * Questions on the attributes of GeoTools feature types.
 */
public class AttributeUtils {

	private AttributeUtils() {
	}

	/** The attributes other than geometries. */
	public static List<AttributeDescriptor> filterGeometryDescriptor(SimpleFeatureType schema) {
		List<AttributeDescriptor> descriptors = new ArrayList<AttributeDescriptor>();
		for (AttributeDescriptor descriptor : schema.getAttributeDescriptors()) {
			if (!(descriptor instanceof GeometryDescriptor)) {
				descriptors.add(descriptor);
			}
		}
		return descriptors;
	}

	/** True when a data attribute's values are of the class (or a subclass), e.g. Number. */
	public static boolean hasAttribute(SimpleFeatureSource featureSource, Class<?> binding) {
		for (AttributeDescriptor descriptor : filterGeometryDescriptor(featureSource.getSchema())) {
			if (binding.isAssignableFrom(descriptor.getType().getBinding())) {
				return true;
			}
		}
		return false;
	}

	public static boolean hasDataAttribute(SimpleFeatureSource featureSource) {
		return !filterGeometryDescriptor(featureSource.getSchema()).isEmpty();
	}

	/** True when the default geometry is of the class (or a subclass). */
	public static boolean hasGeometry(SimpleFeatureSource featureSource, Class<? extends Geometry> binding) {
		GeometryDescriptor descriptor = featureSource.getSchema().getGeometryDescriptor();
		return descriptor != null && binding.isAssignableFrom(descriptor.getType().getBinding());
	}
}
