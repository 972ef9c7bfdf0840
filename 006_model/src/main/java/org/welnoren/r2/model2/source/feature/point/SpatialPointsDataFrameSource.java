/*
 * Reads the geometries of an R SpatialPointsDataFrame as one JTS point per row of its coordinate
 * matrix, and declares every geometry a Point.
 */
package org.welnoren.r2.model2.source.feature.point;

import com.google.common.collect.Lists;

import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.rosuda.REngine.REngine;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.util.r.variable.RVariable;
import org.util.r2.rengine.REngineUtils;
import org.welnoren.model2.geometry.point.Point;
import org.welnoren.r2.model2.source.RFeatureSource;

/**
 * The points of an R SpatialPointsDataFrame.
 */
@Component("spatialPointsDataFrameSource")
@Scope("prototype")
public class SpatialPointsDataFrameSource extends RFeatureSource {

	public SpatialPointsDataFrameSource(REngine rEngine, RVariable rVariable, String name) {
		super(rEngine, rVariable, name);
	}

	@Override
	protected List<Geometry> readGeometries(REngine rEngine, RVariable rVariable) throws Exception {
		// Only the first two columns are taken, so any further coordinate column is dropped. drop
		// = FALSE keeps a matrix even for a single point, so asDoubleMatrix still gives one row
		// per point. unname strips the dimnames.
		double[][] coordinates = REngineUtils.safeEval(rEngine,
				String.format("unname(coordinates(%s)[, 1:2, drop = FALSE])", rVariable.getName())).asDoubleMatrix();
		List<Geometry> points = Lists.newArrayList();
		for (double[] xy : coordinates) {
			points.add(GEOMETRY_FACTORY.createPoint(new Coordinate(xy[0], xy[1])));
		}
		return points;
	}

	@Override
	protected Class<?> getGeometryBinding(List<Geometry> geometries) {
		return Point.class;
	}
}
