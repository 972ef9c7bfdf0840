/*
 * Swing action that builds a new empty aggregate, lets the user set it up in a modal option dialog
 * and adds it to the data fusion only when the OK option is chosen. The aggregate is wrapped in an
 * adapter bound to a fresh panel, and a controller over the adapter's buffered aggregate drives
 * both. The controller and then the adapter are released in nested finally blocks. Exceptions are
 * shown in an error dialog, and the cursor is always reset.
 */
package org.welnoren.swing.model2.process.data.fusion.aggregate.newer;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Collections;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.fispro.fis.caching.FisCache;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;
import org.welnoren.model2.algorithm.data.fusion.aggregate.AggregateModel;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCache;
import org.welnoren.swing.model2.process.data.fusion.aggregate.AggregateAdapter;
import org.welnoren.swing.model2.process.data.fusion.aggregate.DefaultAggregateAdapter;
import org.welnoren.swing.model2.process.data.fusion.aggregate.JPanelAggregate;
import org.welnoren.swing.model2.process.data.fusion.aggregate.controller.AggregateController;
import org.welnoren.swing.model2.process.data.fusion.aggregate.controller.DefaultAggregateController;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class NewAggregateAction extends AbstractAction {

	private final DataFusion dataFusion;
	private final FisCache fisCache;
	private final AttributeRangeCache<Double> attributeRangeCache;
	private final FeatureSource featureSource;

	public NewAggregateAction(DataFusion dataFusion,
			FisCache fisCache,
			AttributeRangeCache<Double> attributeRangeCache,
			FeatureSource featureSource) {
		super(WelnorenLocale.getWelnorenString("NewVariable.text"));
		this.dataFusion = dataFusion;
		this.fisCache = fisCache;
		this.attributeRangeCache = attributeRangeCache;
		this.featureSource = featureSource;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);

			// A fresh model is made on each run, so cancelling leaves nothing behind in the data
			// fusion.
			Aggregate aggregate = new AggregateModel();

			AggregateAdapter aggregateAdapter = new DefaultAggregateAdapter(
					dataFusion, aggregate, fisCache, attributeRangeCache,
					featureSource);
			try {
				JPanelAggregate panelAggregate = new JPanelAggregate();
				// Binding comes before the controller attaches, as in the edit action.
				panelAggregate.bindAggregateAdapter(aggregateAdapter);
				AggregateController aggregateController = new DefaultAggregateController(
						aggregateAdapter.getBufferedAggregate());
				try {
					aggregateController.control(aggregateAdapter);
					aggregateController.control(panelAggregate);
					// The returned index is compared against OK_OPTION only, so any other button
					// or closing the dialog discards the new aggregate.
					int result = JOptionPane.showOptionDialog(
							SwingUtilities.getWindowAncestor(e.getSource()),
							panelAggregate, (String) getValue(NAME),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.PLAIN_MESSAGE, null,
							aggregateAdapter.getOptions(),
							aggregateAdapter.getInitialOption());
					switch (result) {
					case JOptionPane.OK_OPTION:
						// The aggregate added is the one created above, not the adapter's buffered
						// aggregate.
						dataFusion.addAggregate(aggregate);
					}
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
			// Shows failures from any step, including adding the aggregate, against the source's
			// window.
			JOptionPaneException.showExceptionDialog(
					SwingUtilities.getWindowAncestor(e.getSource()), ex);
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}
}
