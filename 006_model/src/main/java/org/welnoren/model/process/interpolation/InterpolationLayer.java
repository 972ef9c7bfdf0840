/*
 * Base for project raster layers built from an interpolation process; subclasses give the name and
 * style, and the process stays reachable through the getter.
 */
package org.welnoren.model.process.interpolation;

import org.welnoren.model.RasterableLayer;
import org.welnoren.model.Style;

/**
 * A project (v1) raster layer of the result of an interpolation process.
 */
@SuppressWarnings("serial")
public abstract class InterpolationLayer extends RasterableLayer {

	private final InterpolationProcess interpolationProcessModel;

	protected InterpolationLayer(InterpolationProcess interpolationProcessModel, String name,
			Style style) {
		super(name, style);
		this.interpolationProcessModel = interpolationProcessModel;
	}

	/**
	 * Returns the process handed to the constructor, which is never replaced afterwards.
	 */
	public InterpolationProcess getInterpolationProcessModel() {
		return interpolationProcessModel;
	}
}
