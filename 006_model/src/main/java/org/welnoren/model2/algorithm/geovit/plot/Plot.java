/*
 * Stores a vine plot's settings as bound properties, each setter firing its own property name with
 * the old and new value. The plot is Contourable, so code working on contours reads and replaces
 * its border through getContour and setContour. Lengths such as interrowDistance are plain numbers
 * read in the length unit held in "unit".
 */
package org.welnoren.model2.algorithm.geovit.plot;

import com.google.common.base.Optional;
import com.jgoodies.common.bean.Bean;

import javax.measure.Unit;

import org.welnoren.model2.contour.Contour;
import org.welnoren.model2.contour.Contourable;

import tech.units.indriya.unit.Units;

/**
 * A vine plot: its name, the distance between its rows, the optional row orientation (degrees
 * clockwise from north) and its border ("contour"), in the length unit "unit".
 */
public class Plot extends Bean implements Contourable {

	/**
	 * Starts as an empty string rather than null.
	 */
	private String name = "";
	/**
	 * Default 2.5, read in the current unit (metres at first).
	 */
	private Double interrowDistance = 2.5D;
	/**
	 * Absent means no orientation is set. Setting absent again fires no event, because property
	 * change support skips old and new values that are equal.
	 */
	private Optional<Integer> rowOrientation = Optional.absent();
	/**
	 * Null until a border is set.
	 */
	private Contour contour;
	/**
	 * setUnit only replaces the unit; it does not rescale interrowDistance or the contour.
	 */
	private Unit<?> unit = Units.METRE;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		String oldValue = this.name;
		this.name = name;
		firePropertyChange("name", oldValue, name);
	}

	public Double getInterrowDistance() {
		return interrowDistance;
	}

	public void setInterrowDistance(Double interrowDistance) {
		Double oldValue = this.interrowDistance;
		this.interrowDistance = interrowDistance;
		firePropertyChange("interrowDistance", oldValue, interrowDistance);
	}

	public Optional<Integer> getRowOrientation() {
		return rowOrientation;
	}

	public void setRowOrientation(Optional<Integer> rowOrientation) {
		Optional<Integer> oldValue = this.rowOrientation;
		this.rowOrientation = rowOrientation;
		firePropertyChange("rowOrientation", oldValue, rowOrientation);
	}

	@Override
	public Contour getContour() {
		return contour;
	}

	@Override
	public void setContour(Contour contour) {
		Contour oldValue = this.contour;
		this.contour = contour;
		firePropertyChange("contour", oldValue, contour);
	}

	public Unit<?> getUnit() {
		return unit;
	}

	public void setUnit(Unit<?> unit) {
		Unit<?> oldValue = this.unit;
		this.unit = unit;
		firePropertyChange("unit", oldValue, unit);
	}
}
