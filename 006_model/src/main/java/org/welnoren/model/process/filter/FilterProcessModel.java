/*
 * Holds the value range a filter keeps for one featurable process, and tells bound listeners each
 * time that range is replaced.
 */
package org.welnoren.model.process.filter;

import com.google.common.collect.Range;
import com.jgoodies.binding.beans.Model;

import org.welnoren.model.process.FeaturableProcess;

@SuppressWarnings("serial")
public class FilterProcessModel extends Model implements FilterProcess {

	private final FeaturableProcess featurableProcess;
	private Range<Double> range;

	public FilterProcessModel(FeaturableProcess featurableProcess) {
		this.featurableProcess = featurableProcess;
	}

	@Override
	public FeaturableProcess getFeaturableProcess() {
		return featurableProcess;
	}

	@Override
	public Range<Double> getRange() {
		return range;
	}

	@Override
	public void setRange(Range<Double> range) {
		// The range starts as null; Guava ranges compare by their bounds, so setting a range equal
		// to the current non-null one fires no event.
		Range<Double> oldRange = this.range;
		this.range = range;
		firePropertyChange(PROPERTY_RANGE, oldRange, range);
	}
}
