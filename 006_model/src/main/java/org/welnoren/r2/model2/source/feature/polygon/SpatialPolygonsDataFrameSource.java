/*
 * Reads the geometries of an R SpatialPolygonsDataFrame as JTS polygons. An R helper returns one
 * row per ring vertex, with feature, ring, hole, x and y. readGeometries closes a ring into the
 * shell or hole list when the ring id changes, and builds the feature's geometry from both lists
 * when the feature id changes. getGeometry pairs each shell with the holes it contains, and
 * getGeometryBinding picks Polygon or MultiPolygon from the result.
 */
package org.welnoren.r2.model2.source.feature.polygon;

import com.google.common.collect.Lists;

import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.Polygon;
import org.rosuda.REngine.REngine;
import org.rosuda.REngine.RList;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.util.r.variable.RVariable;
import org.util.r2.rengine.REngineUtils;
import org.welnoren.model2.geometry.multi.polygon.MultiPolygon;
import org.welnoren.r2.model2.source.RFeatureSource;

/**
 * The polygons of an R SpatialPolygonsDataFrame; a hole goes to the shell of its feature that
 * holds it.
 */
@Component("spatialPolygonsDataFrameSource")
@Scope("prototype")
public class SpatialPolygonsDataFrameSource extends RFeatureSource {

	public SpatialPolygonsDataFrameSource(REngine rEngine, RVariable rVariable, String name) {
		super(rEngine, rVariable, name);
	}

	@Override
	protected List<Geometry> readGeometries(REngine rEngine, RVariable rVariable) throws Exception {
		RList rings = REngineUtils.safeEval(rEngine,
				String.format("as.list(welnoren_polygons_rings(%s))", rVariable.getName())).asList();
		int[] feature = rings.at("feature").asIntegers(), ring = rings.at("ring").asIntegers();
		int[] hole = rings.at("hole").asIntegers();
		double[] x = rings.at("x").asDoubles(), y = rings.at("y").asDoubles();
		List<Geometry> geometries = Lists.newArrayList();
		List<LinearRing> shells = Lists.newArrayList(), holes = Lists.newArrayList();
		List<Coordinate> coordinates = Lists.newArrayList();
		for (int i = 0; i < feature.length; i++) {
			coordinates.add(new Coordinate(x[i], y[i]));
			// The ring test runs before the feature test, so the last ring of a feature is already
			// in its list when the feature is built. At the last row both tests fire.
			if (i == feature.length - 1 || ring[i + 1] != ring[i]) {
				LinearRing linearRing = GEOMETRY_FACTORY.createLinearRing(coordinates.toArray(new Coordinate[0]));
				(hole[i] == 1 ? holes : shells).add(linearRing);
				coordinates.clear();
			}
			if (i == feature.length - 1 || feature[i + 1] != feature[i]) {
				geometries.add(getGeometry(shells, holes));
				shells.clear();
				holes.clear();
			}
		}
		return geometries;
	}

	private static Geometry getGeometry(List<LinearRing> shells, List<LinearRing> holes) {
		Polygon[] polygons = shells.stream().map(shell -> {
			Polygon shellPolygon = GEOMETRY_FACTORY.createPolygon(shell);
			// The hole is tested against the filled shell polygon, not against the ring line, so a
			// hole lying inside the shell's area is kept for that shell.
			return GEOMETRY_FACTORY.createPolygon(shell, holes.stream().filter(hole -> shellPolygon.contains(hole))
					.toArray(LinearRing[]::new));
		}).toArray(Polygon[]::new);
		// One shell gives a Polygon; two or more shells give a MultiPolygon, and no shell gives an
		// empty one.
		return polygons.length == 1 ? polygons[0] : GEOMETRY_FACTORY.createMultiPolygon(polygons);
	}

	@Override
	protected Class<?> getGeometryBinding(List<Geometry> geometries) {
		// An empty list also matches, which gives Polygon.
		return geometries.stream().allMatch(geometry -> geometry instanceof Polygon)
				? org.welnoren.model2.geometry.polygon.Polygon.class
				: MultiPolygon.class;
	}
}
