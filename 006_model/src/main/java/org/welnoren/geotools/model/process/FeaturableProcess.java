package org.welnoren.geotools.model.process;

import org.geotools.data.simple.SimpleFeatureSource;
import org.welnoren.geotools.model.Attribute;

/** A process on a numeric attribute of the features of a project layer. */
public interface FeaturableProcess extends org.welnoren.model.process.FeaturableProcess {

	Class<Number> BINDING = Number.class;

	@Override
	Attribute getAttribute();

	SimpleFeatureSource getSourceFeatureSource();
}
