/*
 * Opens the Fis parameter dialog: on each action event it builds a DefaultFisAdapter from the
 * current variable list and Fis operator, binds it to a new JPanelFis, lets a DefaultFisController
 * control both, and shows them in an option dialog. Everything created per event is released in
 * nested finally blocks, errors are shown in an exception dialog, and the default cursor is
 * restored whatever happens.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis;

import com.jgoodies.binding.value.ValueModel;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Collections;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.fispro.fis.caching.FisCache;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.Fis;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.controller.DefaultFisController;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.controller.FisController;
import org.util.jgoodies.binding.value.ValueModelUtils;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class FisParametersAction extends AbstractAction {

    private final FeatureSource source;
    private final ValueModel variablesModel;
    private final ValueModel operatorModel;
    private final FisCache fisCache;

    public FisParametersAction(FeatureSource source, ValueModel variablesModel,
	    ValueModel operatorModel, FisCache fisCache) {
	super(WelnorenLocale.getWelnorenString("FisParameters.text"));
	this.source = source;
	this.variablesModel = variablesModel;
	this.operatorModel = operatorModel;
	this.fisCache = fisCache;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
	try {
	    WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
	    // Values are read from the two models at click time, not when the action is constructed.
	    FisAdapter fisAdapter = new DefaultFisAdapter(source,
		    ValueModelUtils.getModelListValue(variablesModel,
			    Variable.class), ValueModelUtils.getModelValue(
			    operatorModel, Fis.class), fisCache);
	    try {
		JPanelFis panelFis = new JPanelFis();
		panelFis.bindFisAdapter(fisAdapter);
		// The controller is built on the adapter's buffered 'source' model and must control the
		// adapter and the panel before the dialog opens.
		FisController fisController = new DefaultFisController(
			fisAdapter.getSourceModel());
		try {
		    fisController.control(fisAdapter);
		    fisController.control(panelFis);
		    // The option buttons come from the adapter, so OK and Cancel go through its validation
		    // and trigger-channel wiring; the index the dialog returns is not used here.
		    JOptionPane
			    .showOptionDialog(
				    SwingUtilities.getWindowAncestor(e
					    .getSource()), panelFis,
				    (String) getValue(AbstractAction.NAME),
				    JOptionPane.DEFAULT_OPTION,
				    JOptionPane.PLAIN_MESSAGE, null,
				    fisAdapter.getOptions(),
				    fisAdapter.getInitialOption());
		} finally {
		    // The controller is released before the adapter, the reverse of creation order.
		    if (Collections.singletonList(fisController).get(0) != null)
			fisController.release();
		}
	    } finally {
		if (Collections.singletonList(fisAdapter).get(0) != null)
		    fisAdapter.release();
	    }
	} catch (Exception ex) {
	    JOptionPaneException.showExceptionDialog(
		    SwingUtilities.getWindowAncestor(e.getSource()), ex);
	} finally {
	    WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
	}
    }

}
