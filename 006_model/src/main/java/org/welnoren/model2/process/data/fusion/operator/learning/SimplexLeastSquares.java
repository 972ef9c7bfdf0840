package org.welnoren.model2.process.data.fusion.operator.learning;

/**
 * Least squares weights under w >= 0 and sum(w) = 1: min |Xw - y|^2. The optimum has some support
 * S; on S it solves the equality constrained problem (its KKT system), so every support is tried
 * and the best non-negative solution kept. Meant for the few variables of an aggregate.
 */
final class SimplexLeastSquares {

	private SimplexLeastSquares() {
	}

	static double[] solve(double[][] rows, double[] targets) {
		int n = rows.length == 0 ? 0 : rows[0].length;
		double[][] gram = new double[n][n];
		double[] moment = new double[n];
		for (int r = 0; r < rows.length; r++) {
			for (int i = 0; i < n; i++) {
				moment[i] += rows[r][i] * targets[r];
				for (int j = 0; j < n; j++) {
					gram[i][j] += rows[r][i] * rows[r][j];
				}
			}
		}
		double[] best = null;
		double bestObjective = Double.POSITIVE_INFINITY;
		for (int support = 1; support < (1 << n); support++) {
			double[] weights = solveOnSupport(gram, moment, support, n);
			if (weights == null) {
				continue;
			}
			double objective = 0;
			for (int i = 0; i < n; i++) {
				objective -= 2 * moment[i] * weights[i];
				for (int j = 0; j < n; j++) {
					objective += weights[i] * gram[i][j] * weights[j];
				}
			}
			if (objective < bestObjective - 1e-12) {
				bestObjective = objective;
				best = weights;
			}
		}
		return best;
	}

	// [G_S 1; 1' 0] [w; l] = [b_S; 1], null when singular or when a weight is negative.
	private static double[] solveOnSupport(double[][] gram, double[] moment, int support, int n) {
		int[] indices = new int[Integer.bitCount(support)];
		for (int i = 0, k = 0; i < n; i++) {
			if ((support & (1 << i)) != 0) {
				indices[k++] = i;
			}
		}
		int m = indices.length + 1;
		double[][] a = new double[m][m + 1];
		for (int i = 0; i < indices.length; i++) {
			for (int j = 0; j < indices.length; j++) {
				a[i][j] = gram[indices[i]][indices[j]];
			}
			a[i][m - 1] = 1;
			a[m - 1][i] = 1;
			a[i][m] = moment[indices[i]];
		}
		a[m - 1][m] = 1;
		double[] solution = gaussianElimination(a);
		if (solution == null) {
			return null;
		}
		double[] weights = new double[n];
		for (int i = 0; i < indices.length; i++) {
			if (solution[i] < -1e-9) {
				return null;
			}
			weights[indices[i]] = Math.max(0, solution[i]);
		}
		return weights;
	}

	private static double[] gaussianElimination(double[][] a) {
		int m = a.length;
		double scale = 0;
		for (double[] row : a) {
			for (int j = 0; j < m; j++) {
				scale = Math.max(scale, Math.abs(row[j]));
			}
		}
		for (int col = 0; col < m; col++) {
			int pivot = col;
			for (int row = col + 1; row < m; row++) {
				if (Math.abs(a[row][col]) > Math.abs(a[pivot][col])) {
					pivot = row;
				}
			}
			if (Math.abs(a[pivot][col]) <= 1e-12 * Math.max(scale, 1)) {
				return null;
			}
			double[] swap = a[col];
			a[col] = a[pivot];
			a[pivot] = swap;
			for (int row = 0; row < m; row++) {
				if (row != col) {
					double factor = a[row][col] / a[col][col];
					for (int j = col; j <= m; j++) {
						a[row][j] -= factor * a[col][j];
					}
				}
			}
		}
		double[] solution = new double[m];
		for (int i = 0; i < m; i++) {
			solution[i] = a[i][m] / a[i][i];
		}
		return solution;
	}
}
