/*
 * Estimates a value by ordinary kriging. estimate() sorts the points by distance to the target and
 * keeps the nearest ones within the neighbour limits. It builds the kriging system from the fitted
 * variogram's semivariances and solves it with solve() to get the weights. All parameters are
 * bound properties, and estimation needs a fitting to be set.
 */
package org.welnoren.model2.process.interpolation.method.kriging;

import java.util.Arrays;
import java.util.Comparator;

import com.google.common.base.Optional;

import net.sf.jga.fn.Visitor;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model.CloneableModel;
import org.welnoren.model2.process.interpolation.method.Method;
import org.welnoren.model2.process.interpolation.method.MethodVisitor;
import org.welnoren.model2.process.variogram.fitting.Fitting;

/**
 * Ordinary kriging with a fitted variogram ("fitting", empty until one is imported), from the nMax
 * nearest values within maxDistance (all distances when null); no estimate with fewer than nMin.
 */
@SuppressWarnings("serial")
public class Kriging extends CloneableModel implements Method {

	public static final String TEXT_MAX_DISTANCE = WelnorenLocale.getWelnorenString("MaxDistance.text");
	public static final String TEXT_NMAX = WelnorenLocale.getWelnorenString("MaximumNeighbours.text");
	public static final String TEXT_NMIN = WelnorenLocale.getWelnorenString("MinimumNeighbours.text");

	/**
	 * By default between 1 and 20 neighbours are used.
	 */
	private Integer nMin = 1;
	private Integer nMax = 20;
	private Double maxDistance;
	private Optional<Fitting> fitting = Optional.absent();

	public Integer getnMin() {
		return nMin;
	}

	public void setnMin(Integer nMin) {
		Integer oldNMin = this.nMin;
		this.nMin = nMin;
		firePropertyChange("nMin", oldNMin, nMin);
	}

	public Integer getnMax() {
		return nMax;
	}

	public void setnMax(Integer nMax) {
		Integer oldNMax = this.nMax;
		this.nMax = nMax;
		firePropertyChange("nMax", oldNMax, nMax);
	}

	public Double getMaxDistance() {
		return maxDistance;
	}

	public void setMaxDistance(Double maxDistance) {
		Double oldMaxDistance = this.maxDistance;
		this.maxDistance = maxDistance;
		firePropertyChange("maxDistance", oldMaxDistance, maxDistance);
	}

	public Optional<Fitting> getFitting() {
		return fitting;
	}

	public void setFitting(Optional<Fitting> fitting) {
		Optional<Fitting> oldFitting = this.fitting;
		this.fitting = fitting;
		firePropertyChange("fitting", oldFitting, fitting);
	}

	@Override
	public String getName() {
		return WelnorenLocale.getWelnorenString("Kriging.text");
	}

	@Override
	public double estimate(double x, double y, double[] xs, double[] ys, double[] zs) {
		if (!fitting.isPresent()) {
			throw new IllegalStateException(WelnorenLocale.getWelnorenString("NoVariogram.text"));
		}
		Fitting model = fitting.get();
		// Indices are sorted by distance, which leaves xs, ys and zs in place and aligned.
		final double[] distances = new double[zs.length];
		Integer[] order = new Integer[zs.length];
		for (int i = 0; i < zs.length; i++) {
			distances[i] = Math.hypot(xs[i] - x, ys[i] - y);
			order[i] = i;
		}
		Arrays.sort(order, Comparator.comparingDouble(i -> distances[i]));
		int n = 0;
		// Counts the neighbours: the sorted prefix stops at nMax or at the first point beyond
		// maxDistance. For example, 5 points with nMax 20 and no maxDistance give n = 5.
		while (n < order.length && n < nMax && (maxDistance == null || distances[order[n]] <= maxDistance)) {
			n++;
		}
		// Fewer than nMin neighbours (and never fewer than 1) gives no estimate. This runs before
		// the exact-match check, so even a measured point yields NaN when too few neighbours
		// qualify.
		if (n < Math.max(1, nMin)) {
			return Double.NaN;
		}
		// The nearest point sits on the target, so its value is returned as it is.
		if (distances[order[0]] == 0) {
			return zs[order[0]];
		}
		// [gamma(xi, xj) 1; 1 0] [w; mu] = [gamma(xi, x0); 1]
		double[][] a = new double[n + 1][n + 2];
		// Fills the (n + 1) x (n + 2) augmented matrix. It holds the semivariances between
		// neighbours, a border of ones with a zero corner for the weights-sum-to-one constraint,
		// and a last column with each neighbour's semivariance to the target followed by 1.
		for (int i = 0; i < n; i++) {
			int pi = order[i];
			for (int j = 0; j < n; j++) {
				int pj = order[j];
				a[i][j] = model.semivariance(Math.hypot(xs[pi] - xs[pj], ys[pi] - ys[pj]));
			}
			a[i][n] = 1;
			a[n][i] = 1;
			a[i][n + 1] = model.semivariance(distances[pi]);
		}
		a[n][n + 1] = 1;
		// w holds n weights followed by the Lagrange multiplier, which the estimate does not use.
		// A singular system gives NaN.
		double[] w = solve(a);
		if (w == null) {
			return Double.NaN;
		}
		double estimate = 0;
		for (int i = 0; i < n; i++) {
			estimate += w[i] * zs[order[i]];
		}
		return estimate;
	}

	/** Gauss-Jordan elimination with partial pivoting of the augmented matrix; null if singular. */
	private static double[] solve(double[][] a) {
		// a.length counts the equations, so column a.length is the right-hand side. For 3
		// neighbours, a has 4 rows and the answers sit in column 4.
		int n = a.length;
		for (int c = 0; c < n; c++) {
			int pivot = c;
			for (int r = c + 1; r < n; r++) {
				if (Math.abs(a[r][c]) > Math.abs(a[pivot][c])) {
					pivot = r;
				}
			}
			// After the largest entry in the column is chosen, a pivot below 1e-12 in magnitude
			// means the system is treated as singular.
			if (Math.abs(a[pivot][c]) < 1e-12) {
				return null;
			}
			// Swapping the row references is enough; the row arrays themselves are not copied.
			double[] t = a[c];
			a[c] = a[pivot];
			a[pivot] = t;
			for (int r = 0; r < n; r++) {
				if (r != c) {
					double f = a[r][c] / a[c][c];
					// Columns before c are already zero in every other row, so the update starts
					// at c. Eliminating above and below the pivot leaves a diagonal system.
					for (int k = c; k <= n; k++) {
						a[r][k] -= f * a[c][k];
					}
				}
			}
		}
		double[] x = new double[n];
		for (int i = 0; i < n; i++) {
			// Each unknown is the right-hand side divided by the remaining diagonal entry.
			x[i] = a[i][n] / a[i][i];
		}
		return x;
	}

	@Override
	public void accept(Visitor visitor) {
		if (visitor instanceof MethodVisitor) {
			((MethodVisitor) visitor).visit(this);
		} else {
			visitor.visit(this);
		}
	}

	@Override
	public Kriging clone() {
		return (Kriging) super.clone();
	}

	@Override
	public String toString() {
		return getName();
	}
}
