// Stand-in for GeoAPI's org.opengis.feature.simple.SimpleFeatureType: a flat list of attributes.
package org.opengis.feature.simple;

import java.util.List;

import org.opengis.feature.type.AttributeDescriptor;
import org.opengis.feature.type.GeometryDescriptor;
import org.opengis.referencing.crs.CoordinateReferenceSystem;

/**
 * Stands alone here, while GeoAPI's SimpleFeatureType extends FeatureType, so its inherited
 * members are absent.
 */
public interface SimpleFeatureType {
	String getTypeName();

	List<AttributeDescriptor> getAttributeDescriptors();

	int getAttributeCount();

	AttributeDescriptor getDescriptor(String name);

	AttributeDescriptor getDescriptor(int index);

	int indexOf(String name);

	GeometryDescriptor getGeometryDescriptor();

	CoordinateReferenceSystem getCoordinateReferenceSystem();
}
