/*
 * Computes a technical opportunity map for one numeric attribute of a feature source. The features
 * and the contour's border are turned about the centre of the data so grid rows follow the wanted
 * direction, giving rotateSource and rotateContour. computeInterpolation() grids the turned data
 * inside the turned border. computeOpportunity() thresholds that grid, runs OpportunityIndex with
 * the machine footprint in cells and publishes a Result with the index, the threshold and a
 * polygon map. The grid is cached in interpolationResult and dropped whenever the attribute,
 * contour, rotation or interpolation settings change. Threshold, percentage and machine only
 * affect the second step.
 */
package org.welnoren.model2.process.opportunity;

import com.google.common.base.Optional;
import com.jgoodies.common.bean.Bean;
import com.jgoodies.common.bean.ObservableBean;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.measure.Unit;
import javax.measure.quantity.Angle;

import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.util.AffineTransformation;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.contour.Contour;
import org.welnoren.model2.contour.Contourable;
import org.welnoren.model2.contour.convex_hull.DefaultConvexHullContour;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.contour.ContourFeatureSourceConverter;
import org.welnoren.model2.feature.source.empty.EmptyFeatureSource;
import org.welnoren.model2.geometry.GeometryUtils;
import org.welnoren.model2.geometry.polygon.Polygon;
import org.welnoren.model2.process.attribute.AttributeProcess;
import org.welnoren.model2.process.interpolation.Interpolation;
import org.welnoren.model2.process.interpolation.method.inverse_distance.InverseDistance;
import org.welnoren.model2.process.interpolation.result.InterpolationResult;
import org.welnoren.model2.process.opportunity.machine.Machine;
import org.welnoren.model2.process.opportunity.result.Result;

import com.jgoodies.binding.value.ValueHolder;

import systems.uom.common.USCustomary;

/**
 * Technical opportunity index of an attribute for a machine: the data and their border are turned
 * by "rotation" (degrees clockwise from north to the rows) so that rows run northwards, the
 * attribute is interpolated on a grid inside the border, split at the threshold (or, without one,
 * at the "percentage" quantile of the interpolated values) and the index is computed with the
 * machine footprint (see OpportunityIndex).
 */
public class OpportunityProcess extends Bean implements AttributeProcess, Contourable, Cloneable {

	public static final Unit<Angle> UNIT_ROTATION = USCustomary.DEGREE_ANGLE;
	public static final double DEFAULT_PERCENTAGE = 0.5D;

	private final FeatureSource source;
	private Attribute attribute;
	private Contour contour = new DefaultConvexHullContour();
	private Optional<Double> threshold = Optional.absent();
	private Optional<Double> percentage = Optional.of(DEFAULT_PERCENTAGE);
	/**
	 * In degrees; null is treated as 0 when turning.
	 */
	private Integer rotation = 0;
	private Machine machine = new Machine();
	private Interpolation interpolation;
	private FeatureSource rotateSource;
	private FeatureSource rotateContour;
	private Result result;
	private InterpolationResult interpolationResult;
	/**
	 * Bound to this instance; clone() replaces it so that a copy does not refresh the original.
	 */
	private transient PropertyChangeListener interpolationHandler = evt -> interpolationChanged();
	/**
	 * The interpolation method currently listened to, kept so the handler can be moved when the
	 * method changes.
	 */
	private Object method;

	public OpportunityProcess(FeatureSource source) {
		this.source = source;
		// Takes the first attribute with a numeric binding; attribute stays null if there is none.
		for (Attribute dataAttribute : source.getDataAttributes()) {
			if (attribute == null && Number.class.isAssignableFrom(dataAttribute.getBinding())) {
				attribute = dataAttribute;
			}
		}
		Envelope envelope = new Envelope();
		for (Feature feature : source.getFeatures()) {
			envelope.expandToInclude(feature.getGeometry().getEnvelopeInternal());
		}
		// The default grid step is a fiftieth of the longer side of the data extent. Data 500 wide
		// and 300 high give 10, and a source without features gives 1.
		interpolation = new Interpolation(envelope.isNull() ? 1D : Math.max(envelope.getWidth(),
				envelope.getHeight()) / 50, new InverseDistance());
		// The index stays NaN and the polygon map empty until computeOpportunity() runs.
		result = emptyResult();
		listenToInterpolation();
		rotate();
	}

	private Result emptyResult() {
		return new Result(Double.NaN, null, new EmptyFeatureSource(source.getName() + "-opportunity",
				Polygon.class, source.getCoordinateSystem()));
	}

	private void listenToInterpolation() {
		interpolation.addPropertyChangeListener(interpolationHandler);
		// Called once directly so the current method is hooked, and any cached grid dropped,
		// before any event arrives.
		interpolationChanged();
	}

	private void interpolationChanged() {
		// Moves the handler from the previous method to the current one, so edits to the method's
		// parameters also drop the cached grid.
		if (method instanceof ObservableBean) {
			((ObservableBean) method).removePropertyChangeListener(interpolationHandler);
		}
		method = interpolation.getMethod();
		if (method instanceof ObservableBean) {
			((ObservableBean) method).addPropertyChangeListener(interpolationHandler);
		}
		// A change to the grid, the method or the method's parameters invalidates the cached
		// interpolation.
		interpolationResult = null;
	}

	/** The turn bringing the rows northwards, about the centre of the data. */
	private AffineTransformation getTurn() {
		// The data envelope is recomputed on every call from the unturned features. With no
		// features the identity transformation is used.
		Envelope envelope = new Envelope();
		for (Feature feature : source.getFeatures()) {
			envelope.expandToInclude(feature.getGeometry().getEnvelopeInternal());
		}
		return envelope.isNull() ? new AffineTransformation() : AffineTransformation.rotationInstance(
				Math.toRadians(rotation == null ? 0 : rotation), envelope.centre().x, envelope.centre().y);
	}

	private Geometry getRotatedBorder() {
		// Null when there is no contour or the contour yields no geometry.
		Geometry border = contour == null ? null : contour.getGeometry(source);
		return border == null ? null : getTurn().transform(border);
	}

	private void rotate() {
		AffineTransformation transformation = getTurn();
		List<Feature> features = new ArrayList<>();
		for (Feature feature : source.getFeatures()) {
			// Only geometries are turned; each feature's attribute values are reused.
			features.add(new Feature(transformation.transform(feature.getGeometry()), feature.getValues()));
		}
		// Turning changes the data, so the cached grid is dropped before the new source is
		// announced.
		interpolationResult = null;
		setRotateSource(new DefaultFeatureSource(source.getName(), source.getGeometryAttribute(),
				source.getDataAttributes(), features, source.getCoordinateSystem()));
		Geometry border = getRotatedBorder();
		// Without a border, the contour source comes from a converter that holds no contour.
		// Otherwise it is a one-feature source holding the turned border.
		setRotateContour(border == null
				? new ContourFeatureSourceConverter(new ValueHolder()).convertFromContour(null)
				: new DefaultFeatureSource(source.getName() + "-border", new Attribute(Attribute.GEOMETRY_NAME,
						GeometryUtils.getBinding(border.getClass())), Collections.<Attribute> emptyList(),
						Collections.singletonList(new Feature(border, Collections.emptyList())),
						source.getCoordinateSystem()));
	}

	public void computeInterpolation() {
		// The border is turned with the same transformation as the data, so both lie in one frame.
		final Geometry border = getRotatedBorder();
		if (border == null) {
			throw new IllegalStateException("A border is required");
		}
		// The anonymous contour hands back the already turned border whatever feature source it is
		// given, so Interpolation neither rebuilds nor re-turns it.
		interpolationResult = interpolation.compute(rotateSource, attribute, new Contour() {
			@Override
			public Geometry getGeometry(FeatureSource featureSource) {
				return border;
			}

			@Override
			public CoordinateSystem getCoordinateSystem(FeatureSource featureSource) {
				return source.getCoordinateSystem();
			}
		});
	}

	public void computeOpportunity() {
		// Reuses the cached grid, so threshold, percentage or machine can change between calls
		// without interpolating again.
		if (interpolationResult == null) {
			computeInterpolation();
		}
		InterpolationResult grid = interpolationResult;
		int rows = grid.getRows();
		int columns = grid.getColumns();
		double[][] values = new double[rows][columns];
		List<Double> valid = new ArrayList<>();
		for (int row = 0; row < rows; row++) {
			for (int column = 0; column < columns; column++) {
				values[row][column] = grid.getValue(row, column);
				if (!Double.isNaN(values[row][column])) {
					valid.add(values[row][column]);
				}
			}
		}
		// Checked here so the quantile lookup below always has at least one value.
		if (valid.isEmpty()) {
			throw new IllegalStateException("The interpolated map holds no value inside the border");
		}
		Collections.sort(valid);
		// Without a threshold, takes the sorted value at position floor(percentage × count),
		// capped at the last one, with a missing percentage counting as 0.5. With 10 values, 0.5
		// picks index 5 (the sixth smallest) and 1.0 picks index 9.
		double thresholdValue = threshold.isPresent() ? threshold.get()
				: valid.get((int) Math.min(valid.size() - 1, Math.floor(percentage.or(DEFAULT_PERCENTAGE)
						* valid.size())));
		// Cell sizes come from the grid rectangle, so they equal the interpolation grid step.
		double cellWidth = grid.getRectangle2D().getWidth() / columns;
		double cellHeight = grid.getRectangle2D().getHeight() / rows;
		// Footprint length maps to rows and footprint width to columns, each rounded up and at
		// least 1. A footprint 12 long on cells 5 high covers 3 rows.
		OpportunityIndex opportunityIndex = new OpportunityIndex(values, thresholdValue,
				Math.max(1, (int) Math.ceil(machine.getFootprintLength() / cellHeight)),
				Math.max(1, (int) Math.ceil(machine.getFootprintWidth() / cellWidth)));
		List<Feature> features = new ArrayList<>();
		double minX = grid.getRectangle2D().getMinX();
		double minY = grid.getRectangle2D().getMinY();
		for (int row = 0; row < rows; row++) {
			for (int column = 0; column < columns; column++) {
				// Only cells with an estimate become features, each an axis-aligned square in the
				// turned frame of rotateSource.
				if (opportunityIndex.isValid(row, column)) {
					Envelope cell = new Envelope(minX + column * cellWidth, minX + (column + 1) * cellWidth,
							minY + row * cellHeight, minY + (row + 1) * cellHeight);
					// Values per cell: the interpolated value, then 1 if it is at or above the
					// threshold (else 0), then 1 if the cell is manageable (else 0). This matches
					// the attribute order declared below.
					features.add(new Feature(GeometryUtils.GEOMETRY_FACTORY.toGeometry(cell), Arrays.asList(
							values[row][column], opportunityIndex.isHigh(row, column) ? 1 : 0,
							opportunityIndex.isManageable(row, column) ? 1 : 0)));
				}
			}
		}
		FeatureSource map = new DefaultFeatureSource(source.getName() + "-opportunity", new Attribute(
				Attribute.GEOMETRY_NAME, Polygon.class), Arrays.asList(new Attribute(attribute.getName(),
						Double.class), new Attribute(Result.CLASS, Integer.class),
						new Attribute(Result.MANAGEABLE, Integer.class)), features, source.getCoordinateSystem());
		setResult(new Result(opportunityIndex.getIndex(), thresholdValue, map));
	}

	@Override
	public FeatureSource getSource() {
		return source;
	}

	@Override
	public Class<?> getBinding() {
		return Number.class;
	}

	@Override
	public Attribute getAttribute() {
		return attribute;
	}

	@Override
	public void setAttribute(Attribute attribute) {
		Attribute oldValue = this.attribute;
		this.attribute = attribute;
		// A new attribute needs a new grid.
		interpolationResult = null;
		firePropertyChange("attribute", oldValue, attribute);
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
		// Fires the contour change first, then rebuilds the turned sources, which also drops the
		// cached grid.
		rotate();
	}

	public Optional<Double> getThreshold() {
		return threshold;
	}

	public void setThreshold(Optional<Double> threshold) {
		Optional<Double> oldValue = this.threshold;
		this.threshold = threshold;
		firePropertyChange("threshold", oldValue, threshold);
	}

	public Optional<Double> getPercentage() {
		return percentage;
	}

	public void setPercentage(Optional<Double> percentage) {
		Optional<Double> oldValue = this.percentage;
		this.percentage = percentage;
		firePropertyChange("percentage", oldValue, percentage);
	}

	public Integer getRotation() {
		return rotation;
	}

	public void setRotation(Integer rotation) {
		Integer oldValue = this.rotation;
		this.rotation = rotation;
		firePropertyChange("rotation", oldValue, rotation);
		// Rebuilds the turned data and border for the new angle, which also drops the cached grid.
		rotate();
	}

	public Machine getMachine() {
		return machine;
	}

	public void setMachine(Machine machine) {
		Machine oldValue = this.machine;
		this.machine = machine;
		firePropertyChange("machine", oldValue, machine);
	}

	public Interpolation getInterpolation() {
		return interpolation;
	}

	public void setInterpolation(Interpolation interpolation) {
		Interpolation oldValue = this.interpolation;
		// Unhooks the old interpolation first, so later edits to it no longer clear this process's
		// grid. listenToInterpolation() then moves the method handler as well.
		oldValue.removePropertyChangeListener(interpolationHandler);
		this.interpolation = interpolation;
		listenToInterpolation();
		firePropertyChange("interpolation", oldValue, interpolation);
	}

	public FeatureSource getRotateSource() {
		return rotateSource;
	}

	public void setRotateSource(FeatureSource rotateSource) {
		FeatureSource oldValue = this.rotateSource;
		this.rotateSource = rotateSource;
		firePropertyChange("rotateSource", oldValue, rotateSource);
	}

	public FeatureSource getRotateContour() {
		return rotateContour;
	}

	public void setRotateContour(FeatureSource rotateContour) {
		FeatureSource oldValue = this.rotateContour;
		this.rotateContour = rotateContour;
		firePropertyChange("rotateContour", oldValue, rotateContour);
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		Result oldValue = this.result;
		this.result = result;
		firePropertyChange("result", oldValue, result);
	}

	@Override
	public OpportunityProcess clone() {
		try {
			OpportunityProcess clone = (OpportunityProcess) super.clone();
			// Clears the copied listener support so the clone starts without listeners and does
			// not notify those of the original.
			clone.changeSupport = null;
			clone.machine = machine.clone();
			clone.interpolation = interpolation.clone();
			// Cleared so the clone starts with no method hooked. listenToInterpolation() below
			// then hooks the copied interpolation and its method with the clone's own handler.
			clone.method = null;
			// A fresh handler bound to the clone, since the copied one would refresh the original.
			clone.interpolationHandler = evt -> clone.interpolationChanged();
			clone.listenToInterpolation();
			return clone;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Drops the results. */
	public void release() {
		// Also publishes an empty result with a NaN index and a null threshold.
		interpolationResult = null;
		setResult(emptyResult());
	}
}
