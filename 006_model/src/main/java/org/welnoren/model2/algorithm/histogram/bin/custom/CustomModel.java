/*
 * Bins values between breaks fixed by the user rather than derived from the data. The setter
 * stores a sorted, unmodifiable copy and fires "breaks", and getBreaks hands that same list to
 * Histogram whatever values it is given.
 */
package org.welnoren.model2.algorithm.histogram.bin.custom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.histogram.bin.AbstractBin;
import org.welnoren.model2.algorithm.histogram.bin.BinVisitor;

@SuppressWarnings("serial")
public class CustomModel extends AbstractBin implements Custom {

	/**
	 * With no breaks, Histogram builds an empty distribution with no counts.
	 */
	private List<Double> breaks = Collections.emptyList();

	@Override
	public List<Double> getBreaks() {
		return breaks;
	}

	/** The breaks, sorted. */
	@Override
	public void setBreaks(List<Double> breaks) {
		List<Double> oldBreaks = this.breaks;
		// Copies before sorting so the caller's list is untouched and the breaks are ascending, as
		// Histogram needs. For example, [3, 1, 2] is stored as [1, 2, 3]. Duplicate breaks are
		// kept.
		List<Double> sorted = new ArrayList<Double>(breaks);
		Collections.sort(sorted);
		this.breaks = Collections.unmodifiableList(sorted);
		firePropertyChange("breaks", oldBreaks, this.breaks);
	}

	@Override
	public List<Double> getBreaks(double[] sortedValues) {
		// The values are ignored, so the same breaks apply to any data.
		return breaks;
	}

	@Override
	public String getName() {
		return WelnorenLocale.getWelnorenString("Custom.text");
	}

	@Override
	protected void accept(BinVisitor binVisitor) {
		binVisitor.visit(this);
	}
}
