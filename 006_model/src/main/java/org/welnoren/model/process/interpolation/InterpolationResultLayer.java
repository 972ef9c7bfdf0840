/*
 * Base for project raster layers that show an interpolation result; the result is fixed at
 * construction, and subclasses supply the name and style.
 */
package org.welnoren.model.process.interpolation;

import org.welnoren.model.RasterableLayer;
import org.welnoren.model.Style;
import org.welnoren.model2.process.interpolation.result.InterpolationResult;

/**
 * A project (v1) raster layer of an interpolation result.
 */
@SuppressWarnings("serial")
public abstract class InterpolationResultLayer extends RasterableLayer {

	private final InterpolationResult interpolationResult;

	protected InterpolationResultLayer(InterpolationResult interpolationResult, String name,
			Style style) {
		super(name, style);
		this.interpolationResult = interpolationResult;
	}

	/**
	 * Gives the same result object the constructor received; the layer keeps a reference, not a
	 * copy.
	 */
	public InterpolationResult getInterpolationResult() {
		return interpolationResult;
	}
}
