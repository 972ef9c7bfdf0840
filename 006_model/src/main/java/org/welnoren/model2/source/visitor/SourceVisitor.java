/*
 * Adds one visit per source kind; RasterSource.accept calls the raster visit for visitors of this
 * type.
 */
package org.welnoren.model2.source.visitor;

import net.sf.jga.fn.Visitor;

import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.source.raster.RasterSource;

public interface SourceVisitor extends Visitor {

	void visit(FeatureSource featureSource);

	void visit(RasterSource rasterSource);
}
