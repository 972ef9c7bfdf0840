/*
 * Narrows the generic interpolation process to GeoTools types. Its default methods read the source
 * layer, attribute and coordinate reference system through the featurable process, so an
 * implementation supplies only that process and the result.
 */
package org.welnoren.geotools.model.process.interpolation;

import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.welnoren.geotools.model.Attribute;
import org.welnoren.geotools.model.process.FeaturableProcess;
import org.welnoren.model.FeaturableLayer;
import org.welnoren.model2.process.interpolation.result.InterpolationResult;

/** An interpolation of the chosen attribute of a project layer's features. */
public interface InterpolationProcess extends org.welnoren.model.process.interpolation.InterpolationProcess {

	@Override
	FeaturableProcess getFeaturableProcess();

	default FeaturableLayer getSourceLayer() {
		return getFeaturableProcess().getSourceLayer();
	}

	default Attribute getAttribute() {
		return getFeaturableProcess().getAttribute();
	}

	/**
	 * Read from the feature source's schema, so it is null when the source declares no coordinate
	 * reference system.
	 */
	default CoordinateReferenceSystem getSourceCoordinateReferenceSystem() {
		return getFeaturableProcess().getSourceFeatureSource().getSchema().getCoordinateReferenceSystem();
	}

	InterpolationResult getResult();
}
