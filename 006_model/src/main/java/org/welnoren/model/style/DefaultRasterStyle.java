package org.welnoren.model.style;

import org.welnoren.model.AbstractStyle;
import org.welnoren.model.StyleVisitor;

/**
 * The style of a raster layer that was given none: the style editor replaces it.
 */
@SuppressWarnings("serial")
public class DefaultRasterStyle extends AbstractStyle {

	@Override
	public void accept(StyleVisitor visitor) {
		visitor.visit(this);
	}
}
