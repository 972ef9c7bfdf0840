/*
 * Gives every v1 style visit an empty body, so a subclass overrides only the kinds it handles and
 * the other styles pass through without effect.
 */
package org.welnoren.model;

import org.welnoren.model.style.ColorRasterStyle;
import org.welnoren.model.style.DefaultRasterStyle;
import org.welnoren.model.style.GrayscaleRasterStyle;
import org.welnoren.model.style.RasterStyle;
import org.welnoren.model.style.SLDStyle;

/**
 * A style visitor doing nothing; subclasses override the visits they need.
 */
public class StyleVisitorAdapter implements StyleVisitor {

	public void visit(Style style) {
	}

	public void visit(ColorRasterStyle colorRasterStyle) {
	}

	public void visit(DefaultRasterStyle defaultRasterStyle) {
	}

	public void visit(GrayscaleRasterStyle grayscaleRasterStyle) {
	}

	public void visit(RasterStyle rasterStyle) {
	}

	public void visit(SLDStyle sldStyle) {
	}
}
