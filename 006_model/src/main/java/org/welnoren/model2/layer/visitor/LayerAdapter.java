package org.welnoren.model2.layer.visitor;

import net.sf.jga.fn.Visitable;

import org.welnoren.model2.layer.feature.FeatureLayer;
import org.welnoren.model2.layer.raster.RasterLayer;

/**
 * A layer visitor doing nothing; subclasses override the visits they need.
 */
public class LayerAdapter implements LayerVisitor {

	@Override
	public void visit(Visitable visitable) {
	}

	@Override
	public void visit(FeatureLayer featureLayer) {
	}

	@Override
	public void visit(RasterLayer rasterLayer) {
	}
}
