package org.welnoren.model2.coordinate_system.epsg;

import javax.measure.Unit;

import net.sf.jga.fn.Visitor;

import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.coordinate_system.visitor.CoordinateSystemVisitor;

/**
 * A coordinate system of the EPSG registry, named "EPSG:code - name" with its name and unit from
 * EpsgDatabase (metres for a code it does not list).
 */
public final class EpsgCoordinateSystem implements CoordinateSystem {

	private final int code;

	public EpsgCoordinateSystem(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	@Override
	public String getName() {
		return String.format("EPSG:%d - %s", code, EpsgDatabase.getDescription(code));
	}

	@Override
	public Unit<?> getUnit() {
		return EpsgDatabase.getUnit(code);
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
		return obj instanceof EpsgCoordinateSystem && ((EpsgCoordinateSystem) obj).code == code;
	}

	@Override
	public int hashCode() {
		return code;
	}

	@Override
	public String toString() {
		return getName();
	}
}
