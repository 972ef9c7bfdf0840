/*
 * Base for project point layers of an interpolation grid; it only keeps the interpolation result
 * it was built from, and subclasses supply the name and style.
 */
package org.welnoren.model.process.interpolation.grid;

import org.welnoren.model.FeaturableLayer;
import org.welnoren.model.Style;
import org.welnoren.model2.process.interpolation.result.InterpolationResult;

/**
 * A project (v1) layer of the points of an interpolation grid.
 */
@SuppressWarnings("serial")
public abstract class GridLayer extends FeaturableLayer {

	private final InterpolationResult interpolationResult;

	protected GridLayer(InterpolationResult interpolationResult, String name, Style style) {
		super(name, style);
		this.interpolationResult = interpolationResult;
	}

	/**
	 * Returns the result reference given to the constructor, unchanged.
	 */
	public InterpolationResult getInterpolationResult() {
		return interpolationResult;
	}
}
