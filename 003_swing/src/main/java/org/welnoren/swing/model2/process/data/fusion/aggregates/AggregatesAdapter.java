/*
 * Contract for the presentation model behind the aggregates view: it exposes the aggregate list
 * with its selection, the shared selection value, the new, edit and remove actions, and a release
 * hook.
 */
package org.welnoren.swing.model2.process.data.fusion.aggregates;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;

public interface AggregatesAdapter {

	ValueModel getAggregateSelectionModel();

	Action getNewAggregateAction();

	Action getEditAggregateAction();

	Action getRemoveAggregateAction();

	SelectionInList<Aggregate> getAggregateSelectionInList();

	void release();
}
