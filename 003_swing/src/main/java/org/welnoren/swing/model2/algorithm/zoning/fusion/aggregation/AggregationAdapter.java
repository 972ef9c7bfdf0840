/*
 * Contract for handing a view a selectable list of Aggregation values, and for releasing that list
 * once the view is done.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.aggregation;

import com.jgoodies.binding.list.SelectionInList;

import org.welnoren.model2.algorithm.zoning.fusion.aggregation.Aggregation;

public interface AggregationAdapter {

	public abstract void release();

	public abstract SelectionInList<Aggregation> getAggregationSelectionInList();
}
