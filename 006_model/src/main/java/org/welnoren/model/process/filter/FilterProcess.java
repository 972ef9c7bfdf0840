package org.welnoren.model.process.filter;

import com.google.common.collect.Range;

import org.welnoren.model.process.FeaturableProcess;

/**
 * Keeps the features whose attribute lies in the range: bound property "range".
 */
public interface FilterProcess {

	String PROPERTY_RANGE = "range";

	FeaturableProcess getFeaturableProcess();

	Range<Double> getRange();

	void setRange(Range<Double> range);
}
