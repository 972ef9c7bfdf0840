/*
 * Opens a modal option dialog for editing the fusion input held in a value model. The action reads
 * the Input from inputModel and wraps it, with the fusion, range cache and feature source, in an
 * input adapter. It binds that adapter to a fresh input panel and shows the panel with the
 * adapter's own option buttons. A wait cursor is shown during the work and reset afterwards, and
 * any exception is reported in an exception dialog instead of propagating.
 */
package org.welnoren.swing.model2.process.data.fusion.input.editor;

import static org.util.jgoodies.binding.value.ValueModelUtils.getModelValue;
import static org.util.swing.SwingUtilities.getWindowAncestor;
import static org.util.swing.WindowUtilities.setCursor;
import static org.util.swing.dialog.JOptionPaneException.showExceptionDialog;

import com.jgoodies.binding.value.ValueModel;

import java.awt.event.ActionEvent;
import java.util.Collections;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.model2.algorithm.data.fusion.input.Input;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCache;
import org.welnoren.swing.model2.process.data.fusion.input.DefaultInputAdapter;
import org.welnoren.swing.model2.process.data.fusion.input.InputAdapter;
import org.welnoren.swing.model2.process.data.fusion.input.JPanelInput;

public class EditInputAction extends AbstractAction {

	private final DataFusion dataFusion;
	private final ValueModel inputModel;
	private final AttributeRangeCache<Double> attributeRangeCache;
	private final FeatureSource featureSource;

	public EditInputAction(DataFusion dataFusion, ValueModel inputModel,
			AttributeRangeCache<Double> attributeRangeCache,
			FeatureSource featureSource) {
		// The localized label becomes Action.NAME, which actionPerformed later reuses as the
		// dialog title.
		super(WelnorenLocale.getWelnorenString("Edit.text"));
		this.dataFusion = dataFusion;
		this.inputModel = inputModel;
		this.attributeRangeCache = attributeRangeCache;
		this.featureSource = featureSource;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			// Set inside the outer try so that the outer finally restores the default cursor even
			// when a later step throws.
			setCursor(e.getSource(),
					java.awt.Cursor.WAIT_CURSOR);
			Input input = getModelValue(inputModel,
					Input.class);
			InputAdapter inputAdapter = new DefaultInputAdapter(dataFusion,
					input, attributeRangeCache, featureSource);
			// The inner finally releases the adapter whether the dialog closes normally or panel
			// creation, binding or display throws.
			try {
				JPanelInput panelInput = new JPanelInput();
				panelInput.bindInputAdapter(inputAdapter);
				// The chosen option is not read here; which buttons appear and which one is
				// preselected come entirely from the adapter.
				JOptionPane.showOptionDialog(
						getWindowAncestor(e.getSource()),
						panelInput, (String) getValue(Action.NAME),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.PLAIN_MESSAGE, null,
						inputAdapter.getOptions(),
						inputAdapter.getInitialOption());
			} finally {
				if (Collections.singletonList(inputAdapter).get(0) != null) {
					inputAdapter.release();
				}
			}
		} catch (Exception exception) {
			// Catches failures from reading the model, building the adapter or showing the dialog,
			// after the inner finally has already released the adapter.
			showExceptionDialog(getWindowAncestor(e.getSource()),
					exception);
		} finally {
			setCursor(e.getSource(),
					java.awt.Cursor.DEFAULT_CURSOR);
		}
	}

}
