// Stand-in for GeoAPI's org.opengis.feature.simple.SimpleFeature.
package org.opengis.feature.simple;

import java.util.List;

/**
 * Stands alone here, while GeoAPI's SimpleFeature extends Feature.
 */
public interface SimpleFeature {
	String getID();

	SimpleFeatureType getFeatureType();

	SimpleFeatureType getType();

	List<Object> getAttributes();

	Object getAttribute(String name);

	Object getAttribute(int index);

	void setAttribute(String name, Object value);

	void setAttribute(int index, Object value);

	Object getDefaultGeometry();

	void setDefaultGeometry(Object geometry);
}
