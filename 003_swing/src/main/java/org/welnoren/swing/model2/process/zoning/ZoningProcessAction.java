/*
 * Builds a ZoningProcess on the feature source of the selected layer, wraps it in a
 * DefaultZoningProcessAdapter and shows a bound JPanelZoningProcess in a modal option dialog. On
 * OK the process's map feature source goes to the consumer. The adapter is released in every case,
 * any exception is shown in an error dialog, and the default cursor is restored at the end.
 */
package org.welnoren.swing.model2.process.zoning;

import com.jgoodies.binding.value.ValueModel;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.function.Consumer;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model.FeaturableLayer;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.process.zoning.ZoningProcess;
import org.util.i18n.Translatable;
import org.util.jgoodies.binding.value.ValueModelUtils;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

/**
 * Opens the zoning dialog on the point layer held by the selection model.
 */
public class ZoningProcessAction extends AbstractAction implements Translatable {

	private final ValueModel layerSelectionModel;
	private final Consumer<FeatureSource> resultConsumer;

	/** resultConsumer receives the zoning map once the dialog is closed with OK. */
	public ZoningProcessAction(ValueModel layerSelectionModel, Consumer<FeatureSource> resultConsumer) {
		this.layerSelectionModel = layerSelectionModel;
		this.resultConsumer = resultConsumer;
		translate();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			// A failure reading the selected layer ends in the outer catch before any adapter
			// exists, so there is nothing to release.
			FeaturableLayer featurableLayer = ValueModelUtils.getModelValue(layerSelectionModel,
					FeaturableLayer.class);
			ZoningProcess zoningProcess = new ZoningProcess(featurableLayer.getFeatureSource());
			ZoningProcessAdapter zoningProcessAdapter = new DefaultZoningProcessAdapter(zoningProcess);
			// The inner try ties the adapter's release to its creation; its finally runs after the
			// consumer call, so the map is handed over before release.
			try {
				JPanelZoningProcess panelZoningProcess = new JPanelZoningProcess();
				panelZoningProcess.bindZoningProcessAdapter(zoningProcessAdapter);
				// Custom options make showOptionDialog return the chosen index, so OK_OPTION,
				// which is 0, matches only the first option; closing the window returns
				// CLOSED_OPTION and passes nothing on.
				int option = JOptionPane.showOptionDialog(SwingUtilities.getWindowAncestor(e.getSource()),
						panelZoningProcess, (String) getValue(NAME), JOptionPane.DEFAULT_OPTION,
						JOptionPane.PLAIN_MESSAGE, null, zoningProcessAdapter.getOptions(),
						zoningProcessAdapter.getInitialOption());
				// OK commits the dialog's copy, and with it the chosen map, into zoningProcess.
				if (option == JOptionPane.OK_OPTION) {
					resultConsumer.accept(zoningProcess.getMapFeatureSource());
				}
			} finally {
				zoningProcessAdapter.release();
			}
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()), exception);
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}

	@Override
	public void translate() {
		putValue(NAME, WelnorenLocale.getWelnorenString("Zoning.text"));
	}
}
