/*
 * Wraps an R variable as a Java Source by reading its R class and fetching the matching named bean
 * from BeanProvider, passing the engine, variable and source name. Each of the three families
 * (point, polygon, raster) has a core overload that takes the exception to throw on a class
 * mismatch. Two further overloads build that exception: one names the expected input geometry, the
 * other names the plugin output. The exception is built before the class check, so the R class is
 * queried even when the match succeeds.
 */
package org.welnoren.r.process.plugin;

import org.welnoren.model2.source.Source;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.r2.model2.source.feature.multi_points.SpatialMultiPointsDataFrameSource;
import org.welnoren.r2.model2.source.feature.point.SpatialPointsDataFrameSource;
import org.welnoren.r2.model2.source.feature.polygon.SpatialPolygonsDataFrameSource;
import org.welnoren.r2.model2.source.raster.grid.SpatialGridDataFrameSource;
import org.welnoren.r2.model2.source.raster.pixels.SpatialPixelsDataFrameSource;
import org.rosuda.REngine.REngine;
import org.util.r.RBaseUtils;
import org.util.r.variable.RVariable;
import org.util.spring.BeanProvider;

public class OutputSourceUtils {

	/**
	 * Message reads, for example, "Unsupported R class 'SpatialGridDataFrame' for input 'point'";
	 * the R class is fetched from the engine again for it.
	 */
	private static RuntimeException getBindingException(REngine rEngine, RVariable rOutput, String binding) {
		return new UnsupportedOperationException(
				String.format("Unsupported R class '%s' for input '%s'", RBaseUtils.getRClass(rEngine, rOutput),
						binding));
	}

	/**
	 * Message reads "Unsupported R class '<class>' for plugin.output '<pluginOutput>'", with the R
	 * class fetched again from the engine.
	 */
	private static RuntimeException getException(REngine rEngine, RVariable rOutput, String pluginOutput) {
		return new UnsupportedOperationException(String.format("Unsupported R class '%s' for %s '%s'",
				RBaseUtils.getRClass(rEngine, rOutput), "plugin.output", pluginOutput));
	}

	public static Source getPointOutputSource(REngine rEngine, RVariable rOutput, String sourceName) {
		// The exception argument is evaluated eagerly, so getRClass runs here and again in the
		// core overload: two engine queries per call.
		return getPointOutputSource(rEngine, rOutput, sourceName, getBindingException(rEngine, rOutput, "point"));
	}

	public static Source getPointOutputSource(REngine rEngine, RVariable rOutput, String sourceName,
			RuntimeException exception) {
		Source outputSource;
		String rClass = RBaseUtils.getRClass(rEngine, rOutput);
		// Matching is an exact, case-sensitive comparison with the class name returned by
		// getRClass.
		if (rClass.equals("SpatialPointsDataFrame")) {
			outputSource = BeanProvider.getBean("spatialPointsDataFrameSource", SpatialPointsDataFrameSource.class,
					rEngine, rOutput, sourceName);
		} else if (rClass.equals("SpatialMultiPointsDataFrame")) {
			outputSource = BeanProvider.getBean("spatialMultiPointsDataFrameSource",
					SpatialMultiPointsDataFrameSource.class, rEngine, rOutput, sourceName);
		} else {
			// The supplied exception is thrown unchanged, so its message comes from whichever
			// overload built it.
			throw exception;
		}
		return outputSource;
	}

	public static Source getPointOutputSource(REngine rEngine, RVariable rOutput, String sourceName,
			String pluginOutput) {
		return getPointOutputSource(rEngine, rOutput, sourceName, getException(rEngine, rOutput, pluginOutput));
	}

	public static Source getPolygonOutputSource(REngine rEngine, RVariable rOutput, String sourceName) {
		return getPolygonOutputSource(rEngine, rOutput, sourceName, getBindingException(rEngine, rOutput, "polygon"));
	}

	public static Source getPolygonOutputSource(REngine rEngine, RVariable rOutput, String sourceName,
			RuntimeException exception) {
		Source outputSource;
		String rClass = RBaseUtils.getRClass(rEngine, rOutput);
		// Only one polygon class is accepted, whereas the point family also accepts multipoints.
		if (rClass.equals("SpatialPolygonsDataFrame")) {
			outputSource = BeanProvider.getBean("spatialPolygonsDataFrameSource", SpatialPolygonsDataFrameSource.class,
					rEngine, rOutput, sourceName);
		} else {
			throw exception;
		}
		return outputSource;
	}

	public static Source getPolygonOutputSource(REngine rEngine, RVariable rOutput, String sourceName,
			String pluginOutput) {
		return getPolygonOutputSource(rEngine, rOutput, sourceName, getException(rEngine, rOutput, pluginOutput));
	}

	/**
	 * Returns RasterSource rather than Source because both accepted R classes map to raster
	 * sources.
	 */
	public static RasterSource getRasterOutputSource(REngine rEngine, RVariable rOutput, String sourceName) {
		return getRasterOutputSource(rEngine, rOutput, sourceName, getBindingException(rEngine, rOutput, "raster"));
	}

	public static RasterSource getRasterOutputSource(REngine rEngine, RVariable rOutput, String sourceName,
			RuntimeException exception) {
		RasterSource outputSource;
		String rClass = RBaseUtils.getRClass(rEngine, rOutput);
		// Pixels and grid data frames are the only two accepted raster classes; any other class
		// goes to the supplied exception.
		if (rClass.equals("SpatialPixelsDataFrame")) {
			outputSource = BeanProvider.getBean("spatialPixelsDataFrameSource", SpatialPixelsDataFrameSource.class,
					rEngine, rOutput, sourceName);
		} else if (rClass.equals("SpatialGridDataFrame")) {
			outputSource = BeanProvider.getBean("spatialGridDataFrameSource", SpatialGridDataFrameSource.class,
					rEngine, rOutput, sourceName);
		} else {
			throw exception;
		}
		return outputSource;
	}

	public static RasterSource getRasterOutputSource(REngine rEngine, RVariable rOutput, String sourceName,
			String pluginOutput) {
		return getRasterOutputSource(rEngine, rOutput, sourceName, getException(rEngine, rOutput, pluginOutput));
	}
}
