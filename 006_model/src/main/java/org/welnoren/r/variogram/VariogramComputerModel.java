/*
 * Computes the experimental variogram of the current data in R and publishes it as a bound result
 * property. compute copies locations and data into a temporary R variable, calls the R variogram
 * function with the chosen or default boundaries and the cloud flag, and unpacks the returned list
 * into a VariogramResult. The variable is removed even when the evaluation fails. data is set
 * beforehand through setData; the result starts as EMPTY.
 */
package org.welnoren.r.variogram;

import com.google.common.collect.Iterables;
import com.jgoodies.binding.beans.Model;

import java.util.List;

import org.locationtech.jts.geom.Point;
import org.rosuda.REngine.REXP;
import org.rosuda.REngine.REngine;
import org.rosuda.REngine.RList;
import org.util.r.variable.temporary.RTemporaryVariable;
import org.util.r2.rengine.REngineUtils;
import org.util.spring.BeanProvider;
import org.welnoren.r.RDataUtils;

/**
 * Computes the experimental variogram of the data at the locations with gstat, in the "rEngine"
 * bean. Without boundaries of the user's, the given default boundaries are used. The cloud is
 * offered ("cloudable") while the pairs of locations are not too many.
 */
public class VariogramComputerModel extends Model {

	public static final String PROPERTY_DATA = "data";
	public static final String PROPERTY_RESULT = "result";
	public static final String PROPERTY_CLOUDABLE = "cloudable";

	/**
	 * n locations make n(n-1)/2 pairs, so 1414 locations (998,991 pairs) are the most that stay
	 * cloudable; 1415 give 1,000,405.
	 */
	private static final long MAX_CLOUD_PAIRS = 1_000_000;

	private final Iterable<Point> locations;
	private final VariogramModel variogramModel;
	private final BoundariesModel boundariesModel;
	private List<Number> data;
	private VariogramResult result = VariogramResult.EMPTY;

	public VariogramComputerModel(Iterable<Point> locations, VariogramModel variogramModel,
			BoundariesModel boundariesModel) {
		this.locations = locations;
		this.variogramModel = variogramModel;
		this.boundariesModel = boundariesModel;
	}

	public boolean isCloudable() {
		long n = Iterables.size(locations);
		// n is a long so n(n-1) can't overflow int; 0 or 1 location gives 0 pairs and counts as
		// cloudable.
		return n * (n - 1) / 2 <= MAX_CLOUD_PAIRS;
	}

	public void compute() throws Exception {
		REngine rEngine = BeanProvider.getBean("rEngine", REngine.class);
		// A fresh R variable per call, removed in the finally block.
		RTemporaryVariable points = new RTemporaryVariable(rEngine, "variogram");
		try {
			RDataUtils.assignPoints(rEngine, points, locations, data);
			// The cloud is asked for only when the user wants it and the pair count allows;
			// otherwise R gets FALSE and the cloud stays EMPTY.
			boolean cloud = variogramModel.isCloud() && isCloudable();
			// %1$s repeats the variable name for its x, y and z columns; Optional.or takes the
			// user's boundaries when present, else the default ones.
			REXP rexp = REngineUtils.safeEval(rEngine, String.format(
					"welnoren_variogram(%1$s$x, %1$s$y, %1$s$z, boundaries = %2$s, cloud = %3$s)", points.getName(),
					variogramModel.getBoundaries().or(boundariesModel).toRBoundaries(), cloud ? "TRUE" : "FALSE"));
			RList list = rexp.asList();
			CloudResult cloudResult = CloudResult.EMPTY;
			// The cloud element is read only when it was requested, matching the flag sent to R.
			if (cloud) {
				RList cloudList = list.at("cloud").asList();
				cloudResult = new CloudResult(cloudList.at("dist").asDoubles(), cloudList.at("inf").asDoubles(),
						cloudList.at("sup").asDoubles());
			}
			// Going through setResult fires the change event that listeners rely on.
			setResult(new VariogramResult(list.at("np").asDoubles(), list.at("dist").asDoubles(),
					list.at("gamma").asDoubles(), cloudResult));
		} finally {
			points.remove();
		}
	}

	public List<Number> getData() {
		return data;
	}

	public void setData(List<Number> data) {
		List<Number> oldData = this.data;
		this.data = data;
		firePropertyChange(PROPERTY_DATA, oldData, data);
	}

	public VariogramResult getResult() {
		return result;
	}

	public void setResult(VariogramResult result) {
		VariogramResult oldResult = this.result;
		this.result = result;
		firePropertyChange(PROPERTY_RESULT, oldResult, result);
	}
}
