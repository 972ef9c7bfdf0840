package org.welnoren.model2.feature.source.empty;

import java.util.Collections;

import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.source.empty.EmptySource;

/**
 * A feature source without data attributes nor features, standing for data not there yet. It keeps
 * the geometry binding and coordinate system of what it stands for.
 */
public class EmptyFeatureSource extends DefaultFeatureSource implements EmptySource {

	public EmptyFeatureSource(String name, Class<?> geometryBinding, CoordinateSystem coordinateSystem) {
		super(name, new Attribute(Attribute.GEOMETRY_NAME, geometryBinding), Collections.emptyList(),
				Collections.emptyList(), coordinateSystem);
	}
}
