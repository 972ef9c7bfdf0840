/*
 * Implements every CoordinateSystemVisitor method as a no-op, so a subclass overrides only the
 * kinds it handles and ignores the rest.
 */
package org.welnoren.model2.coordinate_system.visitor;

import net.sf.jga.fn.Visitable;

import org.welnoren.model2.coordinate_system.engineering.EngineeringCoordinateSystem;
import org.welnoren.model2.coordinate_system.epsg.EpsgCoordinateSystem;
import org.welnoren.model2.coordinate_system.generic.GenericCoordinateSystem;
import org.welnoren.model2.coordinate_system.none.NoneCoordinateSystem;

/**
 * A coordinate system visitor doing nothing; subclasses override the visits they need.
 */
public class CoordinateSystemAdapter implements CoordinateSystemVisitor {

	/**
	 * Receives visitables that are not coordinate systems, such as a FeatureSource, whose accept
	 * falls back to the plain visit for a visitor that is not a SourceVisitor.
	 */
	@Override
	public void visit(Visitable visitable) {
	}

	@Override
	public void visit(EngineeringCoordinateSystem engineeringCoordinateSystem) {
	}

	@Override
	public void visit(EpsgCoordinateSystem epsgCoordinateSystem) {
	}

	@Override
	public void visit(GenericCoordinateSystem genericCoordinateSystem) {
	}

	@Override
	public void visit(NoneCoordinateSystem noneCoordinateSystem) {
	}
}
