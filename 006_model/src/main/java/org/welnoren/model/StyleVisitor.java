package org.welnoren.model;

import org.welnoren.model.style.ColorRasterStyle;
import org.welnoren.model.style.DefaultRasterStyle;
import org.welnoren.model.style.GrayscaleRasterStyle;
import org.welnoren.model.style.RasterStyle;
import org.welnoren.model.style.SLDStyle;

/**
 * Visits the v1 styles; visit(Style) is the visit of any other style.
 */
public interface StyleVisitor {

	void visit(Style style);

	void visit(ColorRasterStyle colorRasterStyle);

	void visit(DefaultRasterStyle defaultRasterStyle);

	void visit(GrayscaleRasterStyle grayscaleRasterStyle);

	void visit(RasterStyle rasterStyle);

	void visit(SLDStyle sldStyle);
}
