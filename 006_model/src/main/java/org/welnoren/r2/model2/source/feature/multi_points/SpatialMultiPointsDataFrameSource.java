/*
 * Reads the geometries of an R SpatialMultiPointsDataFrame as one JTS multi point per feature. An
 * R helper returns the points as parallel feature, x and y vectors. readGeometries walks these
 * vectors in order and starts a new multi point wherever the feature id changes.
 * getGeometryBinding declares every geometry a MultiPoint.
 */
package org.welnoren.r2.model2.source.feature.multi_points;

import com.google.common.collect.Lists;

import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.rosuda.REngine.REngine;
import org.rosuda.REngine.RList;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.util.r.variable.RVariable;
import org.util.r2.rengine.REngineUtils;
import org.welnoren.model2.geometry.multi.point.MultiPoint;
import org.welnoren.r2.model2.source.RFeatureSource;

/**
 * The multi points of an R SpatialMultiPointsDataFrame.
 */
@Component("spatialMultiPointsDataFrameSource")
@Scope("prototype")
public class SpatialMultiPointsDataFrameSource extends RFeatureSource {

	public SpatialMultiPointsDataFrameSource(REngine rEngine, RVariable rVariable, String name) {
		super(rEngine, rVariable, name);
	}

	@Override
	protected List<Geometry> readGeometries(REngine rEngine, RVariable rVariable) throws Exception {
		RList points = REngineUtils.safeEval(rEngine,
				String.format("as.list(welnoren_multi_points_coords(%s))", rVariable.getName())).asList();
		// Rows of one feature must be consecutive, because a change of id is the only thing that
		// ends a group. Example: feature [1, 1, 2] gives a multi point of the first two points,
		// then one of the third point; no rows give an empty list.
		int[] feature = points.at("feature").asIntegers();
		double[] x = points.at("x").asDoubles(), y = points.at("y").asDoubles();
		List<Geometry> multiPoints = Lists.newArrayList();
		List<Coordinate> coordinates = Lists.newArrayList();
		for (int i = 0; i < feature.length; i++) {
			coordinates.add(new Coordinate(x[i], y[i]));
			if (i == feature.length - 1 || feature[i + 1] != feature[i]) {
				multiPoints.add(GEOMETRY_FACTORY.createMultiPointFromCoords(coordinates.toArray(new Coordinate[0])));
				coordinates.clear();
			}
		}
		return multiPoints;
	}

	@Override
	protected Class<?> getGeometryBinding(List<Geometry> geometries) {
		return MultiPoint.class;
	}
}
