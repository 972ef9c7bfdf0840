package org.welnoren.model.style;

import org.welnoren.model.AbstractStyle;
import org.welnoren.model.StyleVisitor;

/**
 * Shows a raster of three or more bands in its own colours (red, green, blue).
 */
@SuppressWarnings("serial")
public class ColorRasterStyle extends AbstractStyle {

	@Override
	public void accept(StyleVisitor visitor) {
		visitor.visit(this);
	}
}
