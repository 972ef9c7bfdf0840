package org.welnoren.model2.source;

import net.sf.jga.fn.Visitable;

import org.util.object.Named;
import org.welnoren.model2.coordinate_system.CoordinateSystem;

/**
 * Named geographic data in a coordinate system. Its accept dispatches a SourceVisitor to the visit
 * of its kind (feature or raster).
 */
public interface Source extends Visitable, Named {

	CoordinateSystem getCoordinateSystem();
}
