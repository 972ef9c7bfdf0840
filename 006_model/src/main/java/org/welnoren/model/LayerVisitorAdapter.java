package org.welnoren.model;

import net.sf.jga.fn.Visitable;

/**
 * A v1 layer visitor doing nothing; subclasses override the visits they need.
 */
public class LayerVisitorAdapter implements LayerVisitor {

	@Override
	public void visit(Visitable visitable) {
	}

	@Override
	public void visit(FeaturableLayer featurableLayer) {
	}

	@Override
	public void visit(RasterableLayer rasterableLayer) {
	}
}
