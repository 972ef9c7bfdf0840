package org.welnoren.swing.model2.process.data.fusion.operator.learning.view.inferred;

import com.google.common.collect.Iterables;

import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.process.data.fusion.operator.learning.LearningProcess;
import org.jfree.data.xy.AbstractXYDataset;

/**
 * An implementation of {@link org.jfree.data.xy.XYDataset} which uses a
 * learning process as data source.
 * 
 */

public class InferredDataset extends AbstractXYDataset {

	private final LearningProcess learningProcess;

	private final Attribute attribute;

	public static final int INFERRED_SERIES = 0;

	/* (non-Javadoc)
	 * @see org.jfree.data.xy.XYDataset#getItemCount(int)
	 */

	public int getItemCount(int series) {
		// The count comes from the observed list alone. getY indexes the inferred list with the
		// same item, so both lists must have the same length and order.
		return Iterables.size(learningProcess.getObserved());
	}

	/* (non-Javadoc)
	 * @see org.jfree.data.general.SeriesDataset#getSeriesCount()
	 */

	public int getSeriesCount() {
		// There is only one series, so the series argument is ignored by every accessor.
		return 1;
	}

	/* (non-Javadoc)
	 * @see org.jfree.data.general.SeriesDataset#getSeriesKey(int)
	 */

	public Comparable<?> getSeriesKey(int series) {
		// The attribute name is the series key, shown in the legend and in the tool tips.
		return attribute.getName();
	}

	/* (non-Javadoc)
	 * @see org.jfree.data.xy.XYDataset#getX(int, int)
	 */

	public Number getX(int series, int item) {
		// item must be below getItemCount, otherwise Iterables.get throws
		// IndexOutOfBoundsException.
		return Iterables.get(learningProcess.getObserved(), item);
	}

	/* (non-Javadoc)
	 * @see org.jfree.data.xy.XYDataset#getY(int, int)
	 */

	public Number getY(int series, int item) {
		return Iterables.get(learningProcess.getInfered(), item);
	}

	/**
	 * Constructor of the class.
	 * 
	 * @param learningProcess
	 * @param attribute
	 */

	public InferredDataset(LearningProcess learningProcess, Attribute attribute) {
		this.learningProcess = learningProcess;
		this.attribute = attribute;
	}
}
