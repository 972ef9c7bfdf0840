/*
 * Lets code branch on the kind of a coordinate system: when handed a CoordinateSystemVisitor, each
 * kind's accept calls the overload for its own class.
 */
package org.welnoren.model2.coordinate_system.visitor;

import net.sf.jga.fn.Visitor;

import org.welnoren.model2.coordinate_system.engineering.EngineeringCoordinateSystem;
import org.welnoren.model2.coordinate_system.epsg.EpsgCoordinateSystem;
import org.welnoren.model2.coordinate_system.generic.GenericCoordinateSystem;
import org.welnoren.model2.coordinate_system.none.NoneCoordinateSystem;

/**
 * A new kind needs an overload here, which every implementation, CoordinateSystemAdapter included,
 * must then define.
 */
public interface CoordinateSystemVisitor extends Visitor {

	void visit(EngineeringCoordinateSystem engineeringCoordinateSystem);

	void visit(EpsgCoordinateSystem epsgCoordinateSystem);

	void visit(GenericCoordinateSystem genericCoordinateSystem);

	void visit(NoneCoordinateSystem noneCoordinateSystem);
}
