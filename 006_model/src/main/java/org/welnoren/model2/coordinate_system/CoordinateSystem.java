package org.welnoren.model2.coordinate_system;

import javax.measure.Unit;

import net.sf.jga.fn.Visitable;

import org.util.object.Named;

/**
 * The coordinate system of a source: its name and the unit of its coordinates. A
 * CoordinateSystemVisitor tells its kind (EPSG, engineering, generic or none).
 */
public interface CoordinateSystem extends Visitable, Named {

	Unit<?> getUnit();
}
