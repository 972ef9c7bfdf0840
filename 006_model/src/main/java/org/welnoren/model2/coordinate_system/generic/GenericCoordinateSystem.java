/*
 * Represents the generic cartesian system, which holds no state of its own: its name and unit are
 * looked up in EpsgDatabase under GENERIC_CODE on each call.
 */
package org.welnoren.model2.coordinate_system.generic;

import javax.measure.Unit;

import net.sf.jga.fn.Visitor;

import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.coordinate_system.chooser.item.CoordinateSystemItemUtils;
import org.welnoren.model2.coordinate_system.epsg.EpsgDatabase;
import org.welnoren.model2.coordinate_system.visitor.CoordinateSystemVisitor;

/**
 * A cartesian plane of unknown datum and unit (chooser code 404000).
 */
public final class GenericCoordinateSystem implements CoordinateSystem {

	@Override
	public String getName() {
		// Empty when EpsgDatabase does not list that code.
		return EpsgDatabase.getDescription(CoordinateSystemItemUtils.GENERIC_CODE);
	}

	@Override
	public Unit<?> getUnit() {
		// Metres when the code is not listed, as EpsgDatabase defaults to them.
		return EpsgDatabase.getUnit(CoordinateSystemItemUtils.GENERIC_CODE);
	}

	@Override
	public void accept(Visitor visitor) {
		if (visitor instanceof CoordinateSystemVisitor) {
			((CoordinateSystemVisitor) visitor).visit(this);
		} else {
			visitor.visit(this);
		}
	}

	@Override
	public boolean equals(Object obj) {
		// Stateless, so any two instances are equal; hashCode is the class's hash to match.
		return obj instanceof GenericCoordinateSystem;
	}

	@Override
	public int hashCode() {
		return GenericCoordinateSystem.class.hashCode();
	}

	@Override
	public String toString() {
		return getName();
	}
}
