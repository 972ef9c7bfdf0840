package org.welnoren.model2.process.opportunity.result;

import com.jgoodies.common.bean.Bean;

import org.welnoren.model2.feature.source.FeatureSource;

/**
 * An opportunity index computation: the index (share of the field the machine can manage, NaN
 * before any computation), the threshold splitting the map and the map of the grid cells.
 */
public class Result extends Bean {

	public static final String CLASS = "class";
	public static final String MANAGEABLE = "manageable";

	private final Double index;
	private final Double threshold;
	private final FeatureSource map;

	public Result(Double index, Double threshold, FeatureSource map) {
		this.index = index;
		this.threshold = threshold;
		this.map = map;
	}

	public Double getIndex() {
		return index;
	}

	public Double getThreshold() {
		return threshold;
	}

	public FeatureSource getMap() {
		return map;
	}
}
