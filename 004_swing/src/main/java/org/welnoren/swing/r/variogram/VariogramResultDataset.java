/*
 * Exposes a VariogramResult to JFreeChart as a single interval XY series: x is each lag's
 * distance, y its gamma value, and the item count is the length of the np array. When the result
 * carries a non-empty cloud result, an item's x interval is the cloud distance and its y interval
 * runs from inf to sup. Otherwise every interval collapses to the point itself.
 */
package org.welnoren.swing.r.variogram;

import org.welnoren.r.variogram.CloudResult;
import org.welnoren.r.variogram.VariogramResult;
import org.jfree.data.xy.AbstractIntervalXYDataset;

public class VariogramResultDataset extends AbstractIntervalXYDataset {

	public static final String PROPERTY_RESULT = "result";

	private VariogramResult result;

	private final Comparable<?> key;

	public VariogramResultDataset(Comparable<?> key) {
		this.key = key;
	}

	private VariogramResult getResult() {
		return result;
	}

	/**
	 * Firing the change event makes listening charts reread the data.
	 */
	public void setResult(VariogramResult result) {
		this.result = result;
		fireDatasetChanged();
	}

	/**
	 * Example for item 2 with a cloud: start and end X are the cloud's dist[2], and Y runs from
	 * inf[2] to sup[2]; without a cloud, all four values equal the point (dist[2], gamma[2]).
	 */
	@Override
	public Number getStartX(int series, int item) {
		return hasCloudResult() ? getCloudResult().getDist()[item] : getX(
				series, item);
	}

	private CloudResult getCloudResult() {
		return getResult().getCloudResult();
	}

	private boolean hasCloudResult() {
		return !getResult().getCloudResult().isEmpty();
	}

	@Override
	public Number getEndX(int series, int item) {
		return hasCloudResult() ? getCloudResult().getDist()[item] : getX(
				series, item);
	}

	@Override
	public Number getStartY(int series, int item) {
		return hasCloudResult() ? getCloudResult().getInf()[item] : getY(
				series, item);
	}

	@Override
	public Number getEndY(int series, int item) {
		return hasCloudResult() ? getCloudResult().getSup()[item] : getY(
				series, item);
	}

	@Override
	public int getItemCount(int series) {
		// With no result the series is empty; the other accessors read the result without a null
		// check, and the np, dist and gamma arrays (and the cloud arrays, when present) must be at
		// least as long as this count.
		return hasVariogramResult() ? getResult().getNp().length : 0;
	}

	private boolean hasVariogramResult() {
		return getResult() != null;
	}

	@Override
	public Number getX(int series, int item) {
		return getResult().getDist()[item];
	}

	@Override
	public Number getY(int series, int item) {
		return getResult().getGamma()[item];
	}

	@Override
	public int getSeriesCount() {
		// Always one series; every accessor ignores the series index.
		return 1;
	}

	@Override
	public Comparable<?> getSeriesKey(int series) {
		return key;
	}
}
