/*
 * Swing action that opens a modal option dialog for editing the aggregate currently held in a
 * value model. Each run reads the aggregate, wraps it in an adapter, binds that adapter to a fresh
 * panel and lets a controller over the adapter's buffered aggregate drive both. The controller and
 * then the adapter are released in nested finally blocks. Any exception during these steps is
 * shown in an error dialog, and the wait cursor is always reset.
 */
package org.welnoren.swing.model2.process.data.fusion.aggregate.editor;

import com.jgoodies.binding.value.ValueModel;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Collections;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.fispro.fis.caching.FisCache;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCache;
import org.welnoren.swing.model2.process.data.fusion.aggregate.AggregateAdapter;
import org.welnoren.swing.model2.process.data.fusion.aggregate.DefaultAggregateAdapter;
import org.welnoren.swing.model2.process.data.fusion.aggregate.JPanelAggregate;
import org.welnoren.swing.model2.process.data.fusion.aggregate.controller.AggregateController;
import org.welnoren.swing.model2.process.data.fusion.aggregate.controller.DefaultAggregateController;
import org.util.jgoodies.binding.value.ValueModelUtils;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class EditAggregateAction extends AbstractAction {

	private final DataFusion dataFusion;
	/**
	 * Holds the aggregate to edit and is read again on every action, so the dialog follows the
	 * current selection.
	 */
	private final ValueModel aggregateModel;
	private final FisCache fisCache;
	private final AttributeRangeCache<Double> attributeRangeCache;
	private final FeatureSource featureSource;

	public EditAggregateAction(DataFusion dataFusion,
			ValueModel aggregateModel, FisCache fisCache,
			AttributeRangeCache<Double> attributeRangeCache,
			FeatureSource featureSource) {
		super(WelnorenLocale.getWelnorenString("Edit.text"));
		this.dataFusion = dataFusion;
		this.aggregateModel = aggregateModel;
		this.fisCache = fisCache;
		this.attributeRangeCache = attributeRangeCache;
		this.featureSource = featureSource;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		try {
			// The busy cursor covers setup and the whole modal dialog, and the outer finally
			// restores it even on failure.
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);

			Aggregate aggregate = ValueModelUtils.getModelValue(aggregateModel,
					Aggregate.class);

			// The adapter is built fresh for each dialog from the data fusion, the caches and the
			// feature source given to the constructor.
			AggregateAdapter aggregateAdapter = new DefaultAggregateAdapter(
					dataFusion, aggregate, fisCache, attributeRangeCache,
					featureSource);
			try {
				JPanelAggregate panelAggregate = new JPanelAggregate();
				// The panel is bound before the controller attaches to it, so the controller works
				// on an already bound panel.
				panelAggregate.bindAggregateAdapter(aggregateAdapter);
				// The controller works on the adapter's buffered aggregate, not on the aggregate
				// read from the model.
				AggregateController aggregateController = new DefaultAggregateController(
						aggregateAdapter.getBufferedAggregate());
				try {
					// The adapter is put under control first, then the panel.
					aggregateController.control(aggregateAdapter);
					aggregateController.control(panelAggregate);
					// Blocks until the dialog closes, and the buttons come from the adapter's
					// options. The returned choice is not used here.
					JOptionPane.showOptionDialog(
							SwingUtilities.getWindowAncestor(e.getSource()),
							panelAggregate, (String) getValue(NAME),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.PLAIN_MESSAGE, null,
							aggregateAdapter.getOptions(),
							aggregateAdapter.getInitialOption());
				} finally {
					if (Collections.singletonList(aggregateController).get(0) != null) {
						aggregateController.release();
					}
				}
			} finally {
				if (Collections.singletonList(aggregateAdapter).get(0) != null) {
					aggregateAdapter.release();
				}
			}

		} catch (Exception ex) {
			// Errors from reading the model, building the adapter or running the dialog all end
			// here and are shown relative to the source's window.
			JOptionPaneException.showExceptionDialog(
					SwingUtilities.getWindowAncestor(e.getSource()), ex);
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}

	}
}
