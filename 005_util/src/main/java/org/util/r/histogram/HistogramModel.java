package org.util.r.histogram;

import com.jgoodies.binding.beans.Model;

import javax.annotation.Nullable;

/**
 * A histogram: the number of classes asked for (null: R's default) and the classes R computed.
 */
public class HistogramModel extends Model {

	public static final String PROPERTY_BREAKS = "breaks";
	public static final String PROPERTY_RESULT = "result";

	/** Class limits (one more than the counts) and the count of each class. */
	public record Result(double[] breaks, int[] counts) {
		public static final Result EMPTY = new Result(new double[0], new int[0]);
	}

	private Integer breaks;
	private Result result = Result.EMPTY;

	@Nullable
	public Integer getBreaks() {
		return breaks;
	}

	public void setBreaks(@Nullable Integer breaks) {
		Integer oldBreaks = this.breaks;
		this.breaks = breaks;
		firePropertyChange(PROPERTY_BREAKS, oldBreaks, breaks);
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		Result oldResult = this.result;
		this.result = result;
		firePropertyChange(PROPERTY_RESULT, oldResult, result);
	}
}
