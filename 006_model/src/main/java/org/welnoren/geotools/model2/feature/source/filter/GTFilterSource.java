package org.welnoren.geotools.model2.feature.source.filter;

import org.geotools.data.simple.SimpleFeatureSource;
import org.welnoren.geotools.model2.feature.source.AbstractGTFeatureSource;
import org.welnoren.model2.feature.source.filter.FilterSource;

/**
 * The features of a filtered GeoTools source, named after its feature type.
 */
public class GTFilterSource extends AbstractGTFeatureSource implements FilterSource {

	public GTFilterSource(SimpleFeatureSource simpleFeatureSource) {
		super(simpleFeatureSource.getSchema().getTypeName(), simpleFeatureSource);
	}
}
