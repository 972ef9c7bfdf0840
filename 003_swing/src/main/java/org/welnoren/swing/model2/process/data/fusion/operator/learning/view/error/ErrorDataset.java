/*
 * Presents a learning process as a one-series XY dataset. Item i pairs the i-th observed value (x)
 * with the i-th error value (y), and the series is keyed by the attribute name.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.view.error;

import com.google.common.collect.Iterables;

import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.process.data.fusion.operator.learning.LearningProcess;
import org.jfree.data.xy.AbstractXYDataset;

public class ErrorDataset extends AbstractXYDataset {

	private final LearningProcess learningProcess;
	private final Attribute attribute;

	@Override
	public int getItemCount(int series) {
		// The count comes from the observed values only, so getError must hold at least as many
		// values as getObserved.
		return Iterables.size(learningProcess.getObserved());
	}

	@Override
	public int getSeriesCount() {
		return 1;
	}

	@Override
	public Comparable<?> getSeriesKey(int series) {
		return attribute.getName();
	}

	public static final int INFERRED_SERIES = 0;

	@Override
	public Number getX(int series, int item) {
		return Iterables.get(learningProcess.getObserved(), item);
	}

	@Override
	public Number getY(int series, int item) {
		return Iterables.get(learningProcess.getError(), item);
	}

	public ErrorDataset(LearningProcess learningProcess, Attribute attribute) {
		super();
		this.learningProcess = learningProcess;
		this.attribute = attribute;
	}

}
