/*
 * Builds the presentation model for the aggregates view from a DataFusion. One ValueHolder holds
 * the selected aggregate and is shared by the edit and remove actions and by the SelectionInList
 * over the fusion's aggregate list model, so the row chosen in a bound list is the one those
 * actions receive. The new action gets no selection, only the fusion, caches and feature source.
 * release hands the list to an IndirectListModelReleaser on the event dispatch thread.
 */
package org.welnoren.swing.model2.process.data.fusion.aggregates;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;
import javax.swing.SwingUtilities;

import org.fispro.fis.caching.FisCache;
import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCache;
import org.welnoren.swing.model2.process.data.fusion.aggregate.editor.EditAggregateAction;
import org.welnoren.swing.model2.process.data.fusion.aggregate.newer.NewAggregateAction;
import org.welnoren.swing.model2.process.data.fusion.aggregate.remover.RemoveAggregateAction;
import org.util.swing.jgoodies.binding.list.IndirectListModelReleaser;

public class DefaultAggregatesAdapter implements AggregatesAdapter {
	/**
	 * Starts holding null, meaning no aggregate is selected, and exists before the constructor
	 * runs, so it can be handed to the actions there.
	 */
	private final ValueModel aggregateSelectionModel = new ValueHolder();
	private final Action newAggregateAction;
	private final Action editAggregateAction;
	private final Action removeAggregateAction;
	private final SelectionInList<Aggregate> aggregateSelectionInList;

	public DefaultAggregatesAdapter(DataFusion dataFusion, FisCache fisCache,
			AttributeRangeCache<Double> attributeRangeCache,
			FeatureSource featureSource) {
		super();
		this.newAggregateAction = new NewAggregateAction(dataFusion, fisCache,
				attributeRangeCache, featureSource);
		this.editAggregateAction = new EditAggregateAction(dataFusion,
				aggregateSelectionModel, fisCache, attributeRangeCache,
				featureSource);
		this.removeAggregateAction = new RemoveAggregateAction(dataFusion,
				aggregateSelectionModel);
		// Giving the same aggregateSelectionModel as the selection holder keeps the list selection
		// and the actions' selected aggregate in step.
		aggregateSelectionInList = new SelectionInList<Aggregate>(
				dataFusion.getAggregateListModel(), aggregateSelectionModel);
	}

	@Override
	public void release() {
		// Queued with invokeLater, so the release runs later on the event dispatch thread rather
		// than in the caller's thread.
		SwingUtilities.invokeLater(new IndirectListModelReleaser(
				aggregateSelectionInList));
	}

	@Override
	public ValueModel getAggregateSelectionModel() {
		return aggregateSelectionModel;
	}

	@Override
	public Action getNewAggregateAction() {
		return newAggregateAction;
	}

	@Override
	public Action getEditAggregateAction() {
		return editAggregateAction;
	}

	@Override
	public Action getRemoveAggregateAction() {
		return removeAggregateAction;
	}

	@Override
	public SelectionInList<Aggregate> getAggregateSelectionInList() {
		return aggregateSelectionInList;
	}
}
