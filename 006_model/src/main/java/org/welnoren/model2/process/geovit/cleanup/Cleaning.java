package org.welnoren.model2.process.geovit.cleanup;

import com.google.common.base.Optional;
import com.google.common.collect.Range;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.prep.PreparedGeometry;
import org.locationtech.jts.geom.prep.PreparedGeometryFactory;

/**
 * Outcome of a data cleanup: the records, their (possibly moved) locations, their value and, for
 * each removed record, why it was removed (null when kept).
 */
public final class Cleaning {

	public static final String OUTSIDE_BORDER = "outside border";
	public static final String NDVI_RANGE = "NDVI out of range";
	public static final String SPEED = "speed out of range";
	public static final String DELAY = "before delay";
	public static final String TRIM = "trimmed outlier";

	private static final GeometryFactory GEOMETRY_FACTORY = new GeometryFactory();

	private final double[] x;
	private final double[] y;
	private final double[] value;
	private final String[] reasons;

	Cleaning(double[] x, double[] y, double[] value, String[] reasons) {
		this.x = x;
		this.y = y;
		this.value = value;
		this.reasons = reasons;
	}

	/**
	 * Canopy data {x, y, ndvi, speed}: records outside the border, with an NDVI out of range or a
	 * speed further than speedRange (mph) from the median speed are removed; with a row
	 * orientation (degrees clockwise from north) the kept records are moved by the sensor offset
	 * along the row, in the direction of travel.
	 */
	public static Cleaning cleanCanopy(double[][] data, Geometry border, Range<Double> ndviRange,
			Double speedRange, Optional<Integer> rowOrientation, Double sensorOffset) {
		int n = data[0].length;
		double[] x = data[0].clone();
		double[] y = data[1].clone();
		String[] reasons = new String[n];
		double medianSpeed = median(data[3]);
		if (rowOrientation.isPresent() && sensorOffset != null && sensorOffset != 0) {
			double angle = Math.toRadians(rowOrientation.get());
			double dx = Math.sin(angle);
			double dy = Math.cos(angle);
			for (int i = 0; i < n; i++) {
				int previous = Math.max(0, i - 1);
				int next = Math.min(n - 1, i + 1);
				double travel = (data[0][next] - data[0][previous]) * dx + (data[1][next] - data[1][previous]) * dy;
				double sign = travel < 0 ? -1 : 1;
				x[i] = data[0][i] + sign * sensorOffset * dx;
				y[i] = data[1][i] + sign * sensorOffset * dy;
			}
		}
		PreparedGeometry preparedBorder = PreparedGeometryFactory.prepare(border);
		for (int i = 0; i < n; i++) {
			if (!preparedBorder.covers(GEOMETRY_FACTORY.createPoint(new Coordinate(x[i], y[i])))) {
				reasons[i] = OUTSIDE_BORDER;
			} else if (ndviRange != null && !ndviRange.contains(data[2][i])) {
				reasons[i] = NDVI_RANGE;
			} else if (speedRange != null && Math.abs(data[3][i] - medianSpeed) > speedRange) {
				reasons[i] = SPEED;
			}
		}
		return new Cleaning(x, y, data[2].clone(), reasons);
	}

	/**
	 * Yield data {x, y, yield, time}: each yield is moved to where the machine was "delay" seconds
	 * before it was recorded (records with no such place are removed), then records outside the
	 * border and yields further than trim standard deviations from the mean are removed.
	 */
	public static Cleaning cleanYield(double[][] data, Geometry border, double trim, double delay) {
		int n = data[0].length;
		double[] x = new double[n];
		double[] y = new double[n];
		String[] reasons = new String[n];
		double[] time = data[3];
		for (int i = 0; i < n; i++) {
			double t = time[i] - delay;
			int j = i;
			while (j > 0 && time[j] > t) {
				j--;
			}
			if (time[j] > t) {
				reasons[i] = DELAY;
			} else if (time[j] == t || j == n - 1) {
				x[i] = data[0][j];
				y[i] = data[1][j];
			} else {
				double f = (t - time[j]) / (time[j + 1] - time[j]);
				x[i] = data[0][j] + f * (data[0][j + 1] - data[0][j]);
				y[i] = data[1][j] + f * (data[1][j + 1] - data[1][j]);
			}
		}
		PreparedGeometry preparedBorder = PreparedGeometryFactory.prepare(border);
		double sum = 0;
		double sumSquares = 0;
		int count = 0;
		for (int i = 0; i < n; i++) {
			if (reasons[i] == null
					&& !preparedBorder.covers(GEOMETRY_FACTORY.createPoint(new Coordinate(x[i], y[i])))) {
				reasons[i] = OUTSIDE_BORDER;
			}
			if (reasons[i] == null) {
				sum += data[2][i];
				sumSquares += data[2][i] * data[2][i];
				count++;
			}
		}
		double mean = sum / count;
		double sd = Math.sqrt(Math.max(0, sumSquares / count - mean * mean));
		for (int i = 0; i < n; i++) {
			if (reasons[i] == null && Math.abs(data[2][i] - mean) > trim * sd) {
				reasons[i] = TRIM;
			}
		}
		return new Cleaning(x, y, data[2].clone(), reasons);
	}

	static double median(double[] values) {
		if (values.length == 0) {
			return Double.NaN;
		}
		double[] sorted = values.clone();
		Arrays.sort(sorted);
		int m = sorted.length / 2;
		return sorted.length % 2 == 1 ? sorted[m] : (sorted[m - 1] + sorted[m]) / 2;
	}

	/** Number of removed records by reason, in order of first occurrence. */
	public Map<String, Integer> getRemovedCounts() {
		Map<String, Integer> counts = new LinkedHashMap<>();
		for (String reason : reasons) {
			if (reason != null) {
				counts.merge(reason, 1, Integer::sum);
			}
		}
		return counts;
	}

	public int size() {
		return x.length;
	}

	public boolean isKept(int record) {
		return reasons[record] == null;
	}

	public String getReason(int record) {
		return reasons[record];
	}

	public double getX(int record) {
		return x[record];
	}

	public double getY(int record) {
		return y[record];
	}

	public double getValue(int record) {
		return value[record];
	}
}
