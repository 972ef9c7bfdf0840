/*
 * Stores the raster source of a raster layer and, when visited, sends a layer visitor to its
 * raster visit and any other visitor to the generic visit, as the feature layer model does.
 */
package org.welnoren.model2.layer.raster;

import net.sf.jga.fn.Visitor;

import org.welnoren.model2.layer.AbstractLayerModel;
import org.welnoren.model2.layer.visitor.LayerVisitor;
import org.welnoren.model2.source.raster.RasterSource;

/**
 * A layer showing a raster source, named after it.
 */
@SuppressWarnings("serial")
public class RasterLayerModel extends AbstractLayerModel implements RasterLayer {

	private RasterSource rasterSource;

	public RasterLayerModel(RasterSource rasterSource) {
		// The name is read from the source once; a null source leaves the layer unnamed.
		super(rasterSource == null ? null : rasterSource.getName());
		this.rasterSource = rasterSource;
	}

	@Override
	public RasterSource getRasterSource() {
		return rasterSource;
	}

	protected void setRasterSource(RasterSource rasterSource) {
		RasterSource oldRasterSource = this.rasterSource;
		this.rasterSource = rasterSource;
		firePropertyChange("rasterSource", oldRasterSource, rasterSource);
	}

	@Override
	public void accept(Visitor visitor) {
		if (visitor instanceof LayerVisitor) {
			((LayerVisitor) visitor).visit(this);
		} else {
			visitor.visit(this);
		}
	}
}
