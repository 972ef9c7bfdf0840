/*
 * Visitor that uses the kind of an input source to decide how an R output variable is wrapped as
 * the result source, delegating the wrapping to OutputSourceUtils. Feature inputs are split by
 * geometry binding into the point and polygon families, and rasters go to the raster family. The
 * wrapped source is read through getOutputSource after the visit.
 */
package org.welnoren.r.process.plugin;

import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.geometry.multi.point.MultiPoint;
import org.welnoren.model2.geometry.multi.polygon.MultiPolygon;
import org.welnoren.model2.geometry.point.Point;
import org.welnoren.model2.geometry.polygon.Polygon;
import org.welnoren.model2.source.Source;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.source.visitor.SourceAdapter;
import org.rosuda.REngine.REngine;
import org.util.r.variable.RVariable;

public class OutputSourceProvider extends SourceAdapter {

	public Source getOutputSource() {
		return outputSource;
	}

	@Override
	public void visit(FeatureSource featureSource) {
		Class<?> inputBinding = featureSource.getGeometryAttribute().getBinding();
		// Single and multi geometries share one lookup, so a point input can yield either a points
		// or a multipoints source, depending on the R class of the output.
		if (Point.class.equals(inputBinding) || MultiPoint.class.equals(inputBinding)) {
			outputSource = OutputSourceUtils.getPointOutputSource(rEngine, rOutput, sourceName);
		} else if (Polygon.class.equals(inputBinding) || MultiPolygon.class.equals(inputBinding)) {
			outputSource = OutputSourceUtils.getPolygonOutputSource(rEngine, rOutput, sourceName);
		} else {
			// Any geometry binding outside the point and polygon families has no output wrapper.
			throw new UnsupportedOperationException();
		}
	}

	@Override
	public void visit(RasterSource rasterSource) {
		outputSource = OutputSourceUtils.getRasterOutputSource(rEngine, rOutput, sourceName);
	}

	public OutputSourceProvider(REngine rEngine, RVariable rOutput, String sourceName) {
		this.rEngine = rEngine;
		this.rOutput = rOutput;
		this.sourceName = sourceName;
	}

	private final REngine rEngine;

	private final RVariable rOutput;

	private final String sourceName;

	private Source outputSource;
}
