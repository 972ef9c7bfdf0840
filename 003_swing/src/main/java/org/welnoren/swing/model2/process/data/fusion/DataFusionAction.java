package org.welnoren.swing.model2.process.data.fusion;

import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model.FeaturableLayer;
import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.model2.algorithm.data.fusion.DataFusionModel;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.process.data.fusion.DataFusionProcess;
import org.welnoren.swing.model2.process.data.fusion.controller.DataFusionProcessController;
import org.welnoren.swing.model2.process.data.fusion.controller.DefaultDataFusionProcessController;
import org.util.i18n.Translatable;
import org.util.jgoodies.binding.value.ValueModelUtils;
import org.util.spring.BeanProvider;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;
import org.util.swing.jgoodies.validation.JOptionPaneValidationResult;

/**
 * A specialized action which creates the appropriate fuzzy component to present
 * data fusion on a Swing component.
 */
public class DataFusionAction extends AbstractAction implements Translatable {

	private final ValueModel layerSelectionModel;

	/**
	 * The selection model must hold a FeaturableLayer. The name is set from the locale straight
	 * away.
	 */
	public DataFusionAction(ValueModel layerSelectionModel) {
		super();
		this.layerSelectionModel = layerSelectionModel;
		translate();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Any exception from lookup, validation, dialogs or release is shown in an exception
		// dialog. The finally block always restores the default cursor, including after an early
		// return.
		try {
			// Set the wait cursor during operation.
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			// Get the layer selected by the user.
			FeaturableLayer featurableLayer = ValueModelUtils
					.getModelValue(layerSelectionModel, FeaturableLayer.class);
			// Get its feature source.
			FeatureSource featureSource = featurableLayer.getFeatureSource();
			// Validate the feature source against the fusionable criteria.
			Validator<FeatureSource> fusionableSourceValidator = BeanProvider
					.getBean("fusionableSourceValidator", Validator.class); //$NON-NLS-1$
			// The validator is looked up by bean name. An empty result skips the dialog and goes
			// straight to fusion.
			ValidationResult validationResult = fusionableSourceValidator
					.validate(featureSource);
			if (!validationResult.isEmpty()) {
				// Notify the user that validation is not passed and abort
				// fusion unless he wants to continue.
				int option = JOptionPaneValidationResult
						.showValidationResultDialog(
								SwingUtilities.getWindowAncestor(e.getSource()),
								validationResult);
				// Errors always abort, even when the user answers yes. Warnings let fusion go on
				// only after a yes answer.
				if (option != JOptionPane.YES_OPTION
						|| validationResult.hasErrors()) {
					// User does not want to go on or validation failed with
					// errors. Go out and don't do anything.
					return;
				}
			}
			// Go on with fusion operation.
			//
			// Build the feature source just for this component.
			final FeatureSource fusionableSource = BeanProvider
					.getBean("fusionableSource", FeatureSource.class, //$NON-NLS-1$
							featureSource);
			// Instantiate a new data fusion instance.
			DataFusion dataFusion = new DataFusionModel(fusionableSource);

			// Create the startup data fusion process bean.
			DataFusionProcess dataFusionProcess = BeanProvider.getBean(
					"dataFusionProcess", DataFusionProcess.class, //$NON-NLS-1$
					fusionableSource);

			// The nested try blocks release the controller, then the adapter, then the process.
			// This is the reverse of creation order, and it happens whether the dialog returns or
			// throws.
			try {
				// Push an adapter over the process in order to bind its views
				// to property values and coordinated components.
				DataFusionProcessAdapter dataFusionProcessAdapter = new DefaultDataFusionProcessAdapter(
						dataFusionProcess, dataFusion, fusionableSource);
				try {
					// Build the view for the process and bind its components.
					JPanelDataFusionProcess panelDataFusionProcess = new JPanelDataFusionProcess();
					panelDataFusionProcess
							.bindDataFusionProcessAdapter(dataFusionProcessAdapter);

					// Build the controller for the process over the buffered
					// data fusion. Guarantee that in the end the controller is
					// released in a finally clause.
					DataFusionProcessController dataFusionProcessController = new DefaultDataFusionProcessController(
							dataFusionProcess,
							dataFusionProcessAdapter.getBufferedDataFusion());
					// The controller is bound to both the adapter and the view before the dialog
					// is shown.
					try {
						// Bind the controller and the view.
						dataFusionProcessController
								.control(dataFusionProcessAdapter);
						dataFusionProcessController
								.control(panelDataFusionProcess);
						// The dialog blocks until it is closed. Its options and initial option
						// come from the adapter, and the returned choice has no effect here.
						if (JOptionPane.showOptionDialog(
								SwingUtilities.getWindowAncestor(e.getSource()),
								panelDataFusionProcess,
								(String) getValue(NAME),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.PLAIN_MESSAGE, null,
								dataFusionProcessAdapter.getOptions(),
								dataFusionProcessAdapter.getInitialOption()) == JOptionPane.OK_OPTION) {

						}
					} finally {
						if (dataFusionProcessController != null) {
							dataFusionProcessController.release();
						}
					}
				} finally {
					if (dataFusionProcessAdapter != null) {
						dataFusionProcessAdapter.release();
					}
				}
			} finally {
				if (dataFusionProcess != null) {
					dataFusionProcess.release();
				}
			}
		} catch (Exception e1) {
			JOptionPaneException.showExceptionDialog(
					SwingUtilities.getWindowAncestor(e.getSource()), e1);
		} finally {
			// Set the default cursor again.
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}

	@Override
	public void translate() {
		// Called by the constructor. It can be called again through Translatable to refresh the
		// name.
		putValue(NAME, WelnorenLocale.getWelnorenString("DataFusion.text")); //$NON-NLS-1$
	}
}
