/*
 * Reads the FeaturableLayer out of the selection model, measures the envelope of its features and
 * builds an OpportunityProcess with fresh inverse-distance and kriging methods, bounded by that
 * envelope and the feature count. A JPanelOpportunityProcess is bound to the presentation model
 * and shown in a modal option dialog. On OK the result map goes to the consumer, and the
 * presentation model is released whatever the outcome.
 */
package org.welnoren.swing.model2.process.opportunity;

import com.google.common.collect.Range;
import com.jgoodies.binding.value.ValueModel;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.function.Consumer;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.locationtech.jts.geom.Envelope;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model.FeaturableLayer;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.process.interpolation.method.inverse_distance.InverseDistance;
import org.welnoren.model2.process.interpolation.method.kriging.Kriging;
import org.welnoren.model2.process.opportunity.OpportunityProcess;
import org.util.i18n.Translatable;
import org.util.jgoodies.binding.value.ValueModelUtils;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

/**
 * Opens the opportunity dialog on the layer held by the selection model. The grid may be up to
 * the extent of the data and kriging may use up to all the points.
 */
public class OpportunityProcessAction extends AbstractAction implements Translatable {

	private final ValueModel layerSelectionModel;
	private final Consumer<FeatureSource> resultConsumer;

	/** resultConsumer receives the opportunity map once the dialog is closed with OK. */
	public OpportunityProcessAction(ValueModel layerSelectionModel, Consumer<FeatureSource> resultConsumer) {
		this.layerSelectionModel = layerSelectionModel;
		this.resultConsumer = resultConsumer;
		translate();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			FeatureSource featureSource = ValueModelUtils.getModelValue(layerSelectionModel,
					FeaturableLayer.class).getFeatureSource();
			// Starts as a null envelope; each feature widens it to its geometry's bounds.
			Envelope envelope = new Envelope();
			for (Feature feature : featureSource.getFeatures()) {
				envelope.expandToInclude(feature.getGeometry().getEnvelopeInternal());
			}
			OpportunityProcess opportunityProcess = new OpportunityProcess(featureSource);
			// The grid range is open at 0 and closed at the larger side of the envelope: data 300
			// wide and 120 high give (0, 300]. The feature count is passed as the point count
			// bound.
			OpportunityProcessPresentationModel opportunityProcessAdapter = new OpportunityProcessPresentationModel(
					opportunityProcess, new InverseDistance(), new Kriging(),
					Range.openClosed(0D, Math.max(envelope.getWidth(), envelope.getHeight())),
					featureSource.getFeatures().size());
			// The inner try guarantees release of the presentation model once it exists, even if
			// the panel or the dialog throws; the outer catch still reports that exception.
			try {
				JPanelOpportunityProcess panelOpportunityProcess = new JPanelOpportunityProcess();
				panelOpportunityProcess.bindOpportunityProcessAdapter(opportunityProcessAdapter);
				// With custom options showOptionDialog returns the index of the chosen one, so the
				// comparison with OK_OPTION, which is 0, holds only while OK is the first option;
				// closing the window returns CLOSED_OPTION and passes nothing on.
				int option = JOptionPane.showOptionDialog(SwingUtilities.getWindowAncestor(e.getSource()),
						panelOpportunityProcess, (String) getValue(NAME), JOptionPane.DEFAULT_OPTION,
						JOptionPane.PLAIN_MESSAGE, null, opportunityProcessAdapter.getOptions(),
						opportunityProcessAdapter.getInitialOption());
				// The dialog computes on its copy of opportunityProcess: the result is the copy's.
				if (option == JOptionPane.OK_OPTION) {
					resultConsumer.accept(opportunityProcessAdapter.getResultAdapter().getBean().getMap());
				}
			} finally {
				opportunityProcessAdapter.release();
			}
		} catch (Exception exception) {
			// Any failure, including one reading the selected layer or its features, is shown over
			// the window of the event source.
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()), exception);
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}

	@Override
	public void translate() {
		putValue(NAME, WelnorenLocale.getWelnorenString("Opportunity.text"));
	}
}
