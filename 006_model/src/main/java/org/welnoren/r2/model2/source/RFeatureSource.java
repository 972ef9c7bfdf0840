/*
 * Reads an sp object's features from R once, in the constructor, into lists it then only hands
 * out. The subclass supplies the geometries and their binding class; the constructor then
 * evaluates the object's data slot as a list, makes one attribute per column, and builds one
 * feature per geometry from that row of every column. Geometries and data rows are matched by
 * index.
 */
package org.welnoren.r2.model2.source;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.SneakyThrows;

import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.rosuda.REngine.REngine;
import org.rosuda.REngine.RList;
import org.util.r.variable.RVariable;
import org.util.r2.rengine.REngineUtils;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.FeatureSource;

/**
 * The features of an sp object in R, read when made: the geometries, given by the subclass, and the
 * columns of its data frame.
 */
public abstract class RFeatureSource implements FeatureSource {

	/**
	 * Shared by subclasses to build the geometries they read.
	 */
	protected static final GeometryFactory GEOMETRY_FACTORY = new GeometryFactory();

	private final String name;
	private final CoordinateSystem coordinateSystem;
	private final Attribute geometryAttribute;
	private final List<Attribute> dataAttributes = Lists.newArrayList();
	private final List<Feature> features = Lists.newArrayList();

	/**
	 * Checked exceptions from the R calls leave the constructor without being declared.
	 */
	@SneakyThrows
	protected RFeatureSource(REngine rEngine, RVariable rVariable, String name) {
		this.name = name;
		this.coordinateSystem = RSourceUtils.getCoordinateSystem(rEngine);
		// Called from this constructor before the subclass's own fields are set, so
		// implementations should rely only on their arguments.
		List<Geometry> geometries = readGeometries(rEngine, rVariable);
		this.geometryAttribute = new Attribute(Attribute.GEOMETRY_NAME, getGeometryBinding(geometries));
		// As a list, each column of the data frame is one element, and the list names give the
		// attribute names.
		RList data = REngineUtils.safeEval(rEngine, String.format("as.list(%s@data)", rVariable.getName())).asList();
		for (int c = 0; c < data.size(); c++) {
			// Attributes keep the column order, which each feature's value list follows.
			dataAttributes.add(new Attribute(data.names.get(c).toString(), RSourceColumns.getBinding(data.at(c))));
		}
		// The row count comes from the geometries, not from the data frame.
		for (int row = 0; row < geometries.size(); row++) {
			List<Object> values = Lists.newArrayList();
			for (int c = 0; c < data.size(); c++) {
				values.add(RSourceColumns.getValue(data.at(c), row));
			}
			features.add(new Feature(geometries.get(row), values));
		}
	}

	/**
	 * Returns the geometries in the data frame's row order.
	 */
	protected abstract List<Geometry> readGeometries(REngine rEngine, RVariable rVariable) throws Exception;

	/**
	 * One of the model2 geometry classes.
	 */
	protected abstract Class<?> getGeometryBinding(List<Geometry> geometries);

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
		return dataAttributes;
	}

	@Override
	public List<Feature> getFeatures() {
		return features;
	}

	@Override
	public String toString() {
		return name;
	}
}
