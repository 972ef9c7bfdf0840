package org.welnoren.model2.feature.source.empty;

import java.util.Collections;
import java.util.List;

import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.source.empty.EmptySource;

/**
 * A feature source without data attributes nor features, standing for data not there yet. It keeps
 * the geometry binding and coordinate system of what it stands for.
 */
public class EmptyFeatureSource implements FeatureSource, EmptySource {

	private final String name;
	private final Attribute geometryAttribute;
	private final CoordinateSystem coordinateSystem;

	public EmptyFeatureSource(String name, Class<?> geometryBinding, CoordinateSystem coordinateSystem) {
		this.name = name;
		this.geometryAttribute = new Attribute(Attribute.GEOMETRY_NAME, geometryBinding);
		this.coordinateSystem = coordinateSystem;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public CoordinateSystem getCoordinateSystem() {
		return coordinateSystem;
	}

	@Override
	public Attribute getGeometryAttribute() {
		return geometryAttribute;
	}

	@Override
	public List<Attribute> getDataAttributes() {
		return Collections.emptyList();
	}

	@Override
	public List<Feature> getFeatures() {
		return Collections.emptyList();
	}

	@Override
	public String toString() {
		return name;
	}
}
