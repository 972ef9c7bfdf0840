package org.welnoren.model2.process.opportunity;

/**
 * Technical opportunity index of a gridded map: the map is split in two classes at a threshold,
 * each class is opened (mathematical morphology) by the machine footprint, a rectangle of
 * footprintColumns x footprintRows cells, and the index is the share of the valid cells the
 * machine can still manage, i.e. the cells kept by the opening.
 */
public final class OpportunityIndex {

	private final boolean[][] valid;
	private final boolean[][] high;
	private final boolean[][] manageable;
	private final double index;

	/**
	 * @param values values[row][column], NaN outside the field
	 */
	public OpportunityIndex(double[][] values, double threshold, int footprintRows, int footprintColumns) {
		int rows = values.length;
		int columns = rows == 0 ? 0 : values[0].length;
		valid = new boolean[rows][columns];
		high = new boolean[rows][columns];
		boolean[][] low = new boolean[rows][columns];
		int validCount = 0;
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				valid[r][c] = !Double.isNaN(values[r][c]);
				high[r][c] = valid[r][c] && values[r][c] >= threshold;
				low[r][c] = valid[r][c] && values[r][c] < threshold;
				validCount += valid[r][c] ? 1 : 0;
			}
		}
		if (validCount == 0) {
			throw new IllegalArgumentException("The interpolated map holds no value inside the border");
		}
		boolean[][] openedHigh = open(high, footprintRows, footprintColumns);
		boolean[][] openedLow = open(low, footprintRows, footprintColumns);
		manageable = new boolean[rows][columns];
		int manageableCount = 0;
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				manageable[r][c] = openedHigh[r][c] || openedLow[r][c];
				manageableCount += manageable[r][c] ? 1 : 0;
			}
		}
		index = (double) manageableCount / validCount;
	}

	/**
	 * Union of every placement of the rectangle that lies wholly inside the mask.
	 */
	static boolean[][] open(boolean[][] mask, int height, int width) {
		int rows = mask.length;
		int columns = rows == 0 ? 0 : mask[0].length;
		int[][] sum = new int[rows + 1][columns + 1];
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				sum[r + 1][c + 1] = sum[r][c + 1] + sum[r + 1][c] - sum[r][c] + (mask[r][c] ? 1 : 0);
			}
		}
		int[][] cover = new int[rows + 1][columns + 1];
		for (int r = 0; r + height <= rows; r++) {
			for (int c = 0; c + width <= columns; c++) {
				int inside = sum[r + height][c + width] - sum[r][c + width] - sum[r + height][c] + sum[r][c];
				if (inside == height * width) {
					cover[r][c]++;
					cover[r + height][c]--;
					cover[r][c + width]--;
					cover[r + height][c + width]++;
				}
			}
		}
		boolean[][] opened = new boolean[rows][columns];
		int[][] running = new int[rows + 1][columns + 1];
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				running[r + 1][c + 1] = running[r][c + 1] + running[r + 1][c] - running[r][c] + cover[r][c];
				opened[r][c] = running[r + 1][c + 1] > 0;
			}
		}
		return opened;
	}

	public double getIndex() {
		return index;
	}

	public boolean isValid(int row, int column) {
		return valid[row][column];
	}

	public boolean isHigh(int row, int column) {
		return high[row][column];
	}

	public boolean isManageable(int row, int column) {
		return manageable[row][column];
	}
}
