/*
 * Action that opens the WAM parameters dialog. When fired it reads the current variables and
 * operator from its two value models and builds a DefaultWAMAdapter. It binds the adapter into a
 * JPanelWAM and shows it in a modal option dialog whose buttons come from the adapter. A wait
 * cursor is shown throughout, the adapter is released after the dialog closes, and any exception
 * is shown in an error dialog instead of propagating.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.wam;

import com.jgoodies.binding.value.ValueModel;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Collections;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAM;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCache;
import org.util.jgoodies.binding.value.ValueModelUtils;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class WAMParametersAction extends AbstractAction {

    private final FeatureSource featureSource;
    private final ValueModel variablesModel;
    private final ValueModel operatorModel;
    private final AttributeRangeCache<Double> attributeRangeCache;

    /**
     * The parameter names end in PM, but the values are stored as plain value models and read only
     * when the action fires.
     */
    public WAMParametersAction(FeatureSource featureSource,
            ValueModel variablesPM, ValueModel operatorPM,
            AttributeRangeCache<Double> attributeRangeCache) {
        // The localized name also becomes the dialog's title through getValue(NAME).
        super(WelnorenLocale.getWelnorenString("WAMParameters.text"));
        this.featureSource = featureSource;
        this.variablesModel = variablesPM;
        this.operatorModel = operatorPM;
        this.attributeRangeCache = attributeRangeCache;
    }

    /**
     * The generic ValueModelUtils calls raise unchecked warnings, which are suppressed here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        try {
            // The wait cursor goes on the event source's window and is reset in the outer finally
            // on every path.
            WindowUtilities.setCursor(actionEvent.getSource(),
                    Cursor.WAIT_CURSOR);
            // The values are read on each firing, so the dialog reflects the variables and
            // operator current at that moment.
            WAMAdapter wamAdapter = new DefaultWAMAdapter(
                    featureSource,
                    ValueModelUtils.<Variable> getModelListValue(
                            variablesModel, Variable.class),
                    ValueModelUtils.<WAM> getModelValue(operatorModel,
                            WAM.class), attributeRangeCache);
            try {
                JPanelWAM panelWAM = new JPanelWAM();
                panelWAM.bindWAMAdapter(wamAdapter);
                // The call blocks until the user picks an option. Its return value is ignored
                // because the adapter's options act on their own.
                JOptionPane.showOptionDialog(
                        SwingUtilities.getWindowAncestor(actionEvent
                                .getSource()),
                        panelWAM,
                        (String) getValue(AbstractAction.NAME),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE,
                        null, wamAdapter.getOptions(),
                        wamAdapter.getInitialOption());
            } finally {
                if (Collections.singletonList(wamAdapter).get(0) != null) {
                    // Runs after the dialog closes or after building or showing the panel threw,
                    // so the adapter's models are always released.
                    wamAdapter.release();
                }
            }
        } catch (Exception exception) {
            // Failures from building the adapter or showing the dialog are reported relative to
            // the source's window.
            JOptionPaneException.showExceptionDialog(SwingUtilities
                    .getWindowAncestor(actionEvent.getSource()), exception);
        } finally {
            WindowUtilities.setCursor(actionEvent.getSource(),
                    Cursor.DEFAULT_CURSOR);
        }
    }
}
