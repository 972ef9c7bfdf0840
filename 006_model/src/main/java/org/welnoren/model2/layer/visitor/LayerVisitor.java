/*
 * Visitor with one visit per layer kind; the layer models call these instead of the generic visit.
 */
package org.welnoren.model2.layer.visitor;

import net.sf.jga.fn.Visitor;

import org.welnoren.model2.layer.feature.FeatureLayer;
import org.welnoren.model2.layer.raster.RasterLayer;

public interface LayerVisitor extends Visitor {

	void visit(FeatureLayer featureLayer);

	void visit(RasterLayer rasterLayer);
}
