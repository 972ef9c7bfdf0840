/*
 * Holds the plot settings and border that the canopy and yield steps read. Setting the border
 * republishes a border feature source converted from the contour. When the border's coordinate
 * system has a unit, it also switches the length unit to that unit. Without a border the
 * coordinate system is null and getBorderGeometry fails.
 */
package org.welnoren.model2.process.geovit.plot;

import com.google.common.base.Optional;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.common.bean.Bean;

import javax.measure.Unit;

import org.locationtech.jts.geom.Geometry;
import org.welnoren.model2.contour.Contour;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.contour.ContourFeatureSourceConverter;

import tech.units.indriya.unit.Units;

/**
 * The vine plot of a GeoVIT session. Its border gives the border layer, the coordinate system of
 * the canopy and yield data and the length unit "unit".
 */
public class PlotProcess extends Bean {

	private String name;
	private Double interrowDistance;
	/**
	 * Absent means no row orientation is known, and canopy cleanup then leaves record positions
	 * unmoved.
	 */
	private Optional<Integer> rowOrientation = Optional.absent();
	private Contour border;
	/**
	 * Default unit until a border with a unit is set.
	 */
	private Unit<?> unit = Units.METRE;
	/**
	 * Built from a null contour, so listeners have a source before any border is set.
	 */
	private FeatureSource borderFeatureSource = borderFeatureSource(null);

	private static FeatureSource borderFeatureSource(Contour border) {
		return new ContourFeatureSourceConverter(new ValueHolder()).convertFromContour(border);
	}

	/** The border polygon; fails without border. */
	public Geometry getBorderGeometry() {
		// A border whose contour yields no geometry fails the same way as no border at all.
		Geometry geometry = border == null ? null : border.getGeometry(null);
		if (geometry == null) {
			throw new IllegalStateException("Import the plot border first");
		}
		return geometry;
	}

	public CoordinateSystem getCoordinateSystem() {
		return border == null ? null : border.getCoordinateSystem(null);
	}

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

	public Contour getBorder() {
		return border;
	}

	public void setBorder(Contour border) {
		Contour oldValue = this.border;
		this.border = border;
		firePropertyChange("border", oldValue, border);
		// The feature source is rebuilt after the border event fires, so border listeners still
		// see the previous source.
		setBorderFeatureSource(borderFeatureSource(border));
		CoordinateSystem coordinateSystem = getCoordinateSystem();
		// Without a unit the previous unit stays, so clearing the border keeps the last border's
		// unit.
		if (coordinateSystem != null && coordinateSystem.getUnit() != null) {
			setUnit(coordinateSystem.getUnit());
		}
	}

	public Unit<?> getUnit() {
		return unit;
	}

	public void setUnit(Unit<?> unit) {
		Unit<?> oldValue = this.unit;
		this.unit = unit;
		firePropertyChange("unit", oldValue, unit);
	}

	public FeatureSource getBorderFeatureSource() {
		return borderFeatureSource;
	}

	public void setBorderFeatureSource(FeatureSource borderFeatureSource) {
		FeatureSource oldValue = this.borderFeatureSource;
		this.borderFeatureSource = borderFeatureSource;
		firePropertyChange("borderFeatureSource", oldValue, borderFeatureSource);
	}

	/**
	 * Clears only the border and its derived source; name, interrow distance, row orientation and
	 * unit keep their values.
	 */
	public void release() {
		setBorder(null);
	}
}
