/*
 * Binds a caller-supplied selection value model to a fixed list that holds only the minimum
 * aggregation, so a choice made in a bound view is written into that model.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.aggregation;

import com.google.common.collect.ImmutableList;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

import org.welnoren.model2.algorithm.zoning.fusion.aggregation.Aggregation;
import org.welnoren.model2.process.zoning.fusion.aggregation.AggregationFactory;

public class DefaultAggregationAdapter implements AggregationAdapter {

	private final SelectionInList<Aggregation> aggregationSelectionInList;
	/**
	 * Immutable single-element list; field initializers run before the constructor body, so the
	 * list exists when the SelectionInList is built.
	 */
	private final List<Aggregation> availableAggregations = ImmutableList
			.of(AggregationFactory.createMinimumAggregation());

	public DefaultAggregationAdapter(ValueModel aggregationModel) {
		super();
		this.aggregationSelectionInList = new SelectionInList<Aggregation>(
				availableAggregations, aggregationModel);
	}

	@Override
	public void release() {
		this.aggregationSelectionInList.release();
	}

	@Override
	public SelectionInList<Aggregation> getAggregationSelectionInList() {
		return aggregationSelectionInList;
	}
}
