/*
 * Exposes a FittingResult to JFreeChart as a single series. The x values are the result's
 * distances and the y values its gamma values, and replacing the result notifies chart listeners.
 */
package org.welnoren.swing.r.variogram.fitting;

import org.jfree.data.xy.AbstractXYDataset;
import org.welnoren.r.variogram.fitting.FittingResult;

/**
 * The curve of a fitted variogram model, one series.
 */
@SuppressWarnings("serial")
public class FittingResultDataset extends AbstractXYDataset {

	public static final String PROPERTY_RESULT = "result";

	private final Comparable<?> key;
	private FittingResult result = FittingResult.EMPTY;

	public FittingResultDataset(Comparable<?> key) {
		this.key = key;
	}

	public void setResult(FittingResult result) {
		// Null becomes the empty result, so the item methods can read its arrays without null
		// checks.
		this.result = result == null ? FittingResult.EMPTY : result;
		fireDatasetChanged();
	}

	@Override
	public int getItemCount(int series) {
		// Every series index reads the same arrays, and the item count follows the length of the
		// distance array.
		return result.getDist().length;
	}

	@Override
	public Number getX(int series, int item) {
		return result.getDist()[item];
	}

	@Override
	public Number getY(int series, int item) {
		return result.getGamma()[item];
	}

	@Override
	public int getSeriesCount() {
		return 1;
	}

	@Override
	public Comparable<?> getSeriesKey(int series) {
		return key;
	}
}
