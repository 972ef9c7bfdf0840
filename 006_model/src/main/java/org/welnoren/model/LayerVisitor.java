package org.welnoren.model;

import net.sf.jga.fn.Visitor;

/**
 * Visits the project (v1) layers by kind.
 */
public interface LayerVisitor extends Visitor {

	void visit(FeaturableLayer featurableLayer);

	void visit(RasterableLayer rasterableLayer);
}
