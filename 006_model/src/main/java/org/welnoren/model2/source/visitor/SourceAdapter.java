package org.welnoren.model2.source.visitor;

import net.sf.jga.fn.Visitable;

import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.source.raster.RasterSource;

/**
 * A source visitor doing nothing; subclasses override the visits they need.
 */
public class SourceAdapter implements SourceVisitor {

	@Override
	public void visit(Visitable visitable) {
	}

	@Override
	public void visit(FeatureSource featureSource) {
	}

	@Override
	public void visit(RasterSource rasterSource) {
	}
}
