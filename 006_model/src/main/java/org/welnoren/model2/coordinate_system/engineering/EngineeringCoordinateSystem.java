/*
 * Describes a local coordinate system by a name and a unit only, with value equality over that
 * pair, so two systems read separately compare equal.
 */
package org.welnoren.model2.coordinate_system.engineering;

import java.util.Objects;

import javax.measure.Unit;

import net.sf.jga.fn.Visitor;

import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.coordinate_system.visitor.CoordinateSystemVisitor;

/**
 * A local (engineering) coordinate system, known only by its name and unit.
 */
public final class EngineeringCoordinateSystem implements CoordinateSystem {

	private final String name;
	private final Unit<?> unit;

	public EngineeringCoordinateSystem(String name, Unit<?> unit) {
		this.name = name;
		this.unit = unit;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Unit<?> getUnit() {
		return unit;
	}

	@Override
	public void accept(Visitor visitor) {
		// A CoordinateSystemVisitor gets the overload for this kind; any other visitor gets its
		// generic visit.
		if (visitor instanceof CoordinateSystemVisitor) {
			((CoordinateSystemVisitor) visitor).visit(this);
		} else {
			visitor.visit(this);
		}
	}

	@Override
	public boolean equals(Object obj) {
		// Both fields are compared null-safely, and hashCode uses the same pair, so equal systems
		// hash alike.
		return obj instanceof EngineeringCoordinateSystem
				&& Objects.equals(((EngineeringCoordinateSystem) obj).name, name)
				&& Objects.equals(((EngineeringCoordinateSystem) obj).unit, unit);
	}

	@Override
	public int hashCode() {
		return Objects.hash(name, unit);
	}

	@Override
	public String toString() {
		return name;
	}
}
