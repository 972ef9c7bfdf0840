package org.welnoren.model;

import java.awt.image.Raster;

import net.sf.jga.fn.Visitor;

import org.opengis.referencing.crs.CoordinateReferenceSystem;

/**
 * A project (v1) raster layer: its samples, bands and coordinate reference system.
 */
@SuppressWarnings("serial")
public abstract class RasterableLayer extends StylableLayer {

	protected RasterableLayer(String name, Style style) {
		super(name, style);
	}

	@Override
	public void accept(Visitor visitor) {
		if (visitor instanceof LayerVisitor) {
			((LayerVisitor) visitor).visit(this);
		} else {
			super.accept(visitor);
		}
	}

	public abstract Raster getData();

	public abstract int getNumSampleDimensions();

	public abstract Iterable<String> getSampleDimensionNames();

	/** True when the layer's CRS is of the given kind. */
	public abstract boolean hasCRS(Class<? extends CoordinateReferenceSystem> binding);
}
