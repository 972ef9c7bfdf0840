/*
 * Turns point features into a regular grid of estimates. compute() gathers one (x, y, value)
 * triple per feature that has a numeric value. It takes the extent from the contour's border when
 * there is one and from the points otherwise. It then asks the configured method for an estimate
 * at each cell centre that lies inside the border. The grid size and method are bound properties,
 * so editors can observe them.
 */
package org.welnoren.model2.process.interpolation;

import java.util.ArrayList;
import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.prep.PreparedGeometry;
import org.locationtech.jts.geom.prep.PreparedGeometryFactory;
import org.welnoren.model.CloneableModel;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.contour.Contour;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.FeatureSourceUtils;
import org.welnoren.model2.geometry.GeometryUtils;
import org.welnoren.model2.process.interpolation.method.Method;
import org.welnoren.model2.process.interpolation.result.DefaultInterpolationResult;

/**
 * Interpolation of an attribute on a grid of square cells of side "grid" (in the unit of the
 * source's coordinates), with a "method". The grid covers the border (or the data when there is no
 * border) and cells whose centre is outside the border get no value.
 */
@SuppressWarnings("serial")
public class Interpolation extends CloneableModel {

	private Double grid;
	private Method method;

	public Interpolation() {
	}

	public Interpolation(Double grid, Method method) {
		this.grid = grid;
		this.method = method;
	}

	public Double getGrid() {
		return grid;
	}

	public void setGrid(Double grid) {
		Double oldGrid = this.grid;
		this.grid = grid;
		firePropertyChange("grid", oldGrid, grid);
	}

	public Method getMethod() {
		return method;
	}

	public void setMethod(Method method) {
		Method oldMethod = this.method;
		this.method = method;
		firePropertyChange("method", oldMethod, method);
	}

	/**
	 * The attribute's values (taken at the centroid of each feature; null values are left out)
	 * interpolated on the grid, clipped to the contour (which may be null).
	 */
	public DefaultInterpolationResult compute(FeatureSource featureSource, Attribute attribute, Contour contour) {
		// The negated comparison also rejects a NaN grid size.
		if (grid == null || !(grid > 0)) {
			throw new IllegalArgumentException("The grid size must be positive: " + grid);
		}
		if (method == null) {
			throw new IllegalArgumentException("No interpolation method");
		}
		int index = FeatureSourceUtils.getIndex(featureSource, attribute);
		List<double[]> points = new ArrayList<double[]>();
		Envelope envelope = new Envelope();
		for (Feature feature : featureSource.getFeatures()) {
			// Values that are not numbers, null included, are skipped, as are features without
			// geometry.
			Object value = feature.getValue(index);
			if (value instanceof Number && feature.getGeometry() != null) {
				Coordinate c = feature.getGeometry().getCentroid().getCoordinate();
				points.add(new double[] { c.x, c.y, ((Number) value).doubleValue() });
				envelope.expandToInclude(c);
			}
		}
		double[] xs = new double[points.size()];
		double[] ys = new double[points.size()];
		double[] zs = new double[points.size()];
		for (int i = 0; i < zs.length; i++) {
			xs[i] = points.get(i)[0];
			ys[i] = points.get(i)[1];
			zs[i] = points.get(i)[2];
		}
		// With a border, its envelope replaces the data envelope, so the grid covers the whole
		// border even where no point lies.
		Geometry border = contour == null ? null : contour.getGeometry(featureSource);
		if (border != null) {
			envelope = border.getEnvelopeInternal();
		}
		// Reached only when there is no border and no usable point.
		if (envelope.isNull()) {
			throw new IllegalArgumentException("No value to interpolate");
		}
		PreparedGeometry preparedBorder = border == null ? null : PreparedGeometryFactory.prepare(border);
		// Rounded up so the grid covers the whole extent. For example, width 95 with grid 10 gives
		// 10 columns spanning 100, so the last column reaches 5 past the largest x. A zero-width
		// extent still gets one column.
		int columns = Math.max(1, (int) Math.ceil(envelope.getWidth() / grid));
		int rows = Math.max(1, (int) Math.ceil(envelope.getHeight() / grid));
		double[] values = new double[rows * columns];
		for (int row = 0; row < rows; row++) {
			// Row 0 is the southern row, and cell centres sit half a cell in: minY 0 with grid 10
			// gives centres at y 5, 15, 25 and so on.
			double y = envelope.getMinY() + (row + 0.5) * grid;
			for (int column = 0; column < columns; column++) {
				double x = envelope.getMinX() + (column + 0.5) * grid;
				// Values are stored row-major at index row * columns + column. Cells whose centre
				// falls outside the prepared border get NaN without the method being called.
				values[row * columns + column] = preparedBorder != null && !preparedBorder
						.contains(GeometryUtils.GEOMETRY_FACTORY.createPoint(new Coordinate(x, y))) ? Double.NaN
								: method.estimate(x, y, xs, ys, zs);
			}
		}
		return new DefaultInterpolationResult(attribute.getName(), featureSource.getCoordinateSystem(),
				envelope.getMinX(), envelope.getMinY(), grid, rows, columns, values);
	}

	@Override
	public Interpolation clone() {
		return (Interpolation) super.clone();
	}
}
