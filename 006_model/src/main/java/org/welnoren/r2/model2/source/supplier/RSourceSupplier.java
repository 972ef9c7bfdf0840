/*
 * Copies a visited WelnoRen source into a new temporary R variable, then supplies an RSource over
 * that variable. A visit flattens the source into plain R vectors held in one list. assign stages
 * that list in the engine and evaluates an R helper on it that builds the sp object. It then
 * records the source's coordinate system for the engine and sets the result. get returns null
 * until a visit has run, and as a prototype bean a new supplier is fetched for each source.
 */
package org.welnoren.r2.model2.source.supplier;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.function.Supplier;

import lombok.SneakyThrows;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.Polygon;
import org.rosuda.REngine.REXPDouble;
import org.rosuda.REngine.REXPGenericVector;
import org.rosuda.REngine.REXPInteger;
import org.rosuda.REngine.REXPLogical;
import org.rosuda.REngine.REngine;
import org.rosuda.REngine.RList;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.util.r.variable.temporary.RTemporaryVariable;
import org.util.r2.rengine.REngineUtils;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.geometry.multi.point.MultiPoint;
import org.welnoren.model2.geometry.point.Point;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.source.visitor.SourceAdapter;
import org.welnoren.r2.model2.source.RSource;
import org.welnoren.r2.model2.source.RSourceColumns;
import org.welnoren.r2.model2.source.RSourceUtils;

/**
 * Copies the visited source into R: points into a SpatialPointsDataFrame, multi points into a
 * SpatialMultiPointsDataFrame, polygons into a SpatialPolygonsDataFrame, a raster into a
 * SpatialGridDataFrame.
 */
@Component("rSourceSupplier")
@Scope("prototype")
public class RSourceSupplier extends SourceAdapter implements Supplier<RSource> {

	private final REngine rEngine;
	/**
	 * Null until a visit has called assign.
	 */
	private RSource rSource;

	public RSourceSupplier(REngine rEngine) {
		this.rEngine = rEngine;
	}

	@Override
	public RSource get() {
		return rSource;
	}

	@Override
	@SneakyThrows
	public void visit(FeatureSource featureSource) {
		List<Feature> features = featureSource.getFeatures();
		Class<?> binding = featureSource.getGeometryAttribute().getBinding();
		List<Double> x = Lists.newArrayList(), y = Lists.newArrayList();
		List<Integer> feature = Lists.newArrayList(), ring = Lists.newArrayList();
		List<Boolean> hole = Lists.newArrayList();
		// Feature ids are 1-based (f + 1), as in R. Polygon rows fill all five vectors, while
		// point rows fill only x, y and feature, so ring and hole stay empty for point sources.
		for (int f = 0; f < features.size(); f++) {
			Geometry geometry = features.get(f).getGeometry();
			for (int g = 0; g < geometry.getNumGeometries(); g++) {
				Geometry part = geometry.getGeometryN(g);
				if (part instanceof Polygon) {
					Polygon polygon = (Polygon) part;
					// r = -1 stands for the exterior ring, so hole is false for it and true for
					// each interior ring.
					for (int r = -1; r < polygon.getNumInteriorRing(); r++) {
						// Ring ids keep counting across all features and parts. Example: a polygon
						// with one hole followed by a plain polygon gives ring ids 1 (shell), 2
						// (hole) and 3 (shell).
						int ringId = ring.size() == 0 ? 1 : ring.get(ring.size() - 1) + 1;
						Coordinate[] coordinates = (r < 0 ? polygon.getExteriorRing() : polygon.getInteriorRingN(r))
								.getCoordinates();
						for (Coordinate coordinate : coordinates) {
							x.add(coordinate.getX());
							y.add(coordinate.getY());
							feature.add(f + 1);
							ring.add(ringId);
							hole.add(r >= 0);
						}
					}
				} else {
					// Each point of a point or multi point geometry becomes one row.
					x.add(part.getCoordinate().getX());
					y.add(part.getCoordinate().getY());
					feature.add(f + 1);
				}
			}
		}
		RList list = new RList();
		list.put("x", new REXPDouble(x.stream().mapToDouble(Double::doubleValue).toArray()));
		list.put("y", new REXPDouble(y.stream().mapToDouble(Double::doubleValue).toArray()));
		list.put("feature", new REXPInteger(feature.stream().mapToInt(Integer::intValue).toArray()));
		list.put("ring", new REXPInteger(ring.stream().mapToInt(Integer::intValue).toArray()));
		boolean[] holes = new boolean[hole.size()];
		for (int i = 0; i < holes.length; i++) {
			holes[i] = hole.get(i);
		}
		list.put("hole", new REXPLogical(holes));
		list.put("data", RSourceColumns.toR(featureSource.getDataAttributes(), features));
		// Any binding other than Point or MultiPoint is sent as polygons.
		String function = Point.class.equals(binding) ? "welnoren_spatial_points(v$x, v$y, v$data)"
				: MultiPoint.class.equals(binding) ? "welnoren_spatial_multi_points(v$x, v$y, v$feature, v$data)"
						: "welnoren_spatial_polygons(v$x, v$y, v$feature, v$ring, v$hole, v$data)";
		assign(new REXPGenericVector(list), function, featureSource);
	}

	@Override
	@SneakyThrows
	public void visit(RasterSource rasterSource) {
		RList bands = new RList();
		int width = rasterSource.getWidth(), height = rasterSource.getHeight();
		for (int b = 0; b < rasterSource.getBands().size(); b++) {
			// Samples are stored row-major. With width 3, column 2 of row 1 goes to index 1 * 3 +
			// 2 = 5. NaN samples become R's NA.
			double[] band = new double[width * height];
			for (int row = 0; row < height; row++) {
				for (int column = 0; column < width; column++) {
					double value = rasterSource.getSample(column, row, b);
					band[row * width + column] = Double.isNaN(value) ? REXPDouble.NA : value;
				}
			}
			bands.put(rasterSource.getBands().get(b).getName(), new REXPDouble(band));
		}
		RList list = new RList();
		list.put("data", new REXPGenericVector(bands));
		// Cell size is the envelope size divided by the cell count; for example, 30 units wide
		// over 3 columns gives 10. The doubles go through %s, so they keep their full
		// Double.toString text.
		assign(new REXPGenericVector(list),
				String.format("welnoren_spatial_grid(%s, %s, %s, %s, %d, %d, v$data)",
						rasterSource.getEnvelope().getMinX(), rasterSource.getEnvelope().getMinY(),
						rasterSource.getEnvelope().getWidth() / width, rasterSource.getEnvelope().getHeight() / height,
						width, height),
				rasterSource);
	}

	private void assign(REXPGenericVector values, String function, org.welnoren.model2.source.Source source)
			throws Exception {
		RTemporaryVariable rVariable = new RTemporaryVariable(rEngine, "source");
		// The lock keeps another thread from replacing the staging variable
		// .welnoren_source_values between the assign and the eval. local binds the staging
		// variable as v for the helper, and the trailing NULL keeps the new object from being sent
		// back.
		synchronized (rEngine) {
			rEngine.assign(".welnoren_source_values", values);
			REngineUtils.safeEval(rEngine, String.format("%s <- local({ v <- .welnoren_source_values; %s }); "
					+ "rm(.welnoren_source_values); NULL", rVariable.getName(), function));
		}
		// The coordinate system is recorded only after the copy succeeds, so
		// RSourceUtils.getCoordinateSystem gives this source's system for objects later read back
		// from this engine.
		RSourceUtils.setCoordinateSystem(rEngine, source.getCoordinateSystem());
		rSource = new RSource(rEngine, rVariable);
	}
}
