/*
 * Stands for the absence of a coordinate system: a localized name, the dimensionless unit ONE, and
 * no state. ContourFeatureSourceBinaryValidator treats it like null and skips its coordinate
 * system comparison.
 */
package org.welnoren.model2.coordinate_system.none;

import javax.measure.Unit;

import net.sf.jga.fn.Visitor;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.coordinate_system.visitor.CoordinateSystemVisitor;

import tech.units.indriya.AbstractUnit;

/**
 * No coordinate system at all (e.g. a shapefile without .prj); coordinates have no unit.
 */
public final class NoneCoordinateSystem implements CoordinateSystem {

	@Override
	public String getName() {
		return WelnorenLocale.getWelnorenString("NoCoordinateSystem.text");
	}

	@Override
	public Unit<?> getUnit() {
		return AbstractUnit.ONE;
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
		// All instances are equal and share the class's hash, so any two of them compare alike.
		return obj instanceof NoneCoordinateSystem;
	}

	@Override
	public int hashCode() {
		return NoneCoordinateSystem.class.hashCode();
	}

	@Override
	public String toString() {
		return getName();
	}
}
