package org.welnoren.model2.process.geovit.sampling;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Chooses sample cells of a raster so that their values spread over its distribution: sample k
 * (of n) is the eligible cell whose value is closest to the (k + 0.5) / n quantile. Raster rows are
 * vine rows and columns are vines. A cell is eligible when the bufferRows rows on each side and
 * the bufferVines vines on each side are inside the field, and samples are taken in at most
 * maxRowSampled rows (no limit when 0).
 */
public final class SamplingDesign {

	/** Chosen cells as {row, column}. */
	private final List<int[]> samples = new ArrayList<>();

	/**
	 * @param values values[row][column], NaN outside the field
	 */
	public SamplingDesign(double[][] values, int sampleSize, int maxRowSampled, int bufferRows, int bufferVines) {
		List<int[]> eligible = new ArrayList<>();
		for (int r = 0; r < values.length; r++) {
			for (int c = 0; c < values[r].length; c++) {
				if (isInside(values, r, c, bufferRows, bufferVines)) {
					eligible.add(new int[] { r, c });
				}
			}
		}
		if (eligible.size() < sampleSize) {
			throw new IllegalArgumentException(String.format(
					"Only %d cells are far enough from the border for %d samples", eligible.size(), sampleSize));
		}
		double[] sorted = new double[eligible.size()];
		for (int i = 0; i < sorted.length; i++) {
			sorted[i] = values[eligible.get(i)[0]][eligible.get(i)[1]];
		}
		Arrays.sort(sorted);
		Set<Integer> rows = new HashSet<>();
		boolean[] taken = new boolean[eligible.size()];
		for (int k = 0; k < sampleSize; k++) {
			double target = sorted[(int) Math.floor((k + 0.5) / sampleSize * sorted.length)];
			boolean rowsFull = maxRowSampled > 0 && rows.size() >= maxRowSampled;
			int best = -1;
			double bestGap = Double.POSITIVE_INFINITY;
			for (int i = 0; i < eligible.size(); i++) {
				int[] cell = eligible.get(i);
				double gap = Math.abs(values[cell[0]][cell[1]] - target);
				if (!taken[i] && (!rowsFull || rows.contains(cell[0])) && gap < bestGap) {
					best = i;
					bestGap = gap;
				}
			}
			if (best < 0) {
				throw new IllegalArgumentException(String.format(
						"%d samples do not fit in %d rows", sampleSize, maxRowSampled));
			}
			taken[best] = true;
			rows.add(eligible.get(best)[0]);
			samples.add(eligible.get(best));
		}
	}

	private static boolean isInside(double[][] values, int row, int column, int bufferRows, int bufferVines) {
		for (int r = row - bufferRows; r <= row + bufferRows; r++) {
			if (r < 0 || r >= values.length || Double.isNaN(values[r][column])) {
				return false;
			}
		}
		for (int c = column - bufferVines; c <= column + bufferVines; c++) {
			if (c < 0 || c >= values[row].length || Double.isNaN(values[row][c])) {
				return false;
			}
		}
		return true;
	}

	public List<int[]> getSamples() {
		return samples;
	}
}
