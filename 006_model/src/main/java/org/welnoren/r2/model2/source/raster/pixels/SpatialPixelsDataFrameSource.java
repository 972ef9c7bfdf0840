/*
 * Gives a Spring bean, named spatialPixelsDataFrameSource and created anew on each request, for an
 * R SpatialPixelsDataFrame. All behaviour comes from RRasterSource, which receives the engine, the
 * variable and the name.
 */
package org.welnoren.r2.model2.source.raster.pixels;

import org.rosuda.REngine.REngine;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.util.r.variable.RVariable;
import org.welnoren.r2.model2.source.RRasterSource;

/**
 * The bands of an R SpatialPixelsDataFrame.
 */
@Component("spatialPixelsDataFrameSource")
@Scope("prototype")
public class SpatialPixelsDataFrameSource extends RRasterSource {

	public SpatialPixelsDataFrameSource(REngine rEngine, RVariable rVariable, String name) {
		super(rEngine, rVariable, name);
	}
}
