package org.welnoren.model2.source.raster;

import java.util.List;

import net.sf.jga.fn.Visitor;

import org.locationtech.jts.geom.Envelope;
import org.welnoren.model2.source.Source;
import org.welnoren.model2.source.raster.band.Band;
import org.welnoren.model2.source.visitor.SourceVisitor;

/**
 * A grid of width x height cells over an envelope, with one sample per band and cell. Cell (0, 0)
 * is the north-west corner; Double.NaN marks a cell without data.
 */
public interface RasterSource extends Source {

	List<Band> getBands();

	int getWidth();

	int getHeight();

	Envelope getEnvelope();

	double getSample(int x, int y, int band);

	@Override
	default void accept(Visitor visitor) {
		if (visitor instanceof SourceVisitor) {
			((SourceVisitor) visitor).visit(this);
		} else {
			visitor.visit(this);
		}
	}
}
