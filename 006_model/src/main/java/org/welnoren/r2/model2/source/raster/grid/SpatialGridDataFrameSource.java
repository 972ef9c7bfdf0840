/*
 * Gives a Spring bean, named spatialGridDataFrameSource and created anew on each request, for an R
 * SpatialGridDataFrame. All behaviour comes from RRasterSource, which receives the engine, the
 * variable and the name.
 */
package org.welnoren.r2.model2.source.raster.grid;

import org.rosuda.REngine.REngine;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.util.r.variable.RVariable;
import org.welnoren.r2.model2.source.RRasterSource;

/**
 * The bands of an R SpatialGridDataFrame.
 */
@Component("spatialGridDataFrameSource")
@Scope("prototype")
public class SpatialGridDataFrameSource extends RRasterSource {

	public SpatialGridDataFrameSource(REngine rEngine, RVariable rVariable, String name) {
		super(rEngine, rVariable, name);
	}
}
