/*
 * Menu or button action that opens the OWA parameters dialog. It reads the current variables and
 * operator from two value models and builds a DefaultOWAAdapter on them. It binds that adapter
 * into a JPanelOWA and shows the panel in a modal option dialog. The adapter's options drive the
 * outcome, because the dialog's own return value is not used. A wait cursor covers the whole call,
 * and any exception is reported in a dialog instead of propagating.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.owa;

import com.jgoodies.binding.value.ValueModel;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Collections;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.owa.OWA;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCache;
import org.util.jgoodies.binding.value.ValueModelUtils;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class OWAParametersAction extends AbstractAction {

    private final FeatureSource source;
    private final ValueModel variablesModel;
    private final ValueModel operatorModel;
    private final AttributeRangeCache<Double> attributeRangeCache;

    /**
     * The localized name set here also serves as the dialog's title through getValue(NAME).
     */
    public OWAParametersAction(FeatureSource source,
            ValueModel variablesModel,
            ValueModel operatorModel,
            AttributeRangeCache<Double> attributeRangeCache) {
        super(WelnorenLocale.getWelnorenString("OWAParameters.text"));
        this.source = source;
        this.variablesModel = variablesModel;
        this.operatorModel = operatorModel;
        this.attributeRangeCache = attributeRangeCache;
    }

    /**
     * The cast-free generic calls to ValueModelUtils produce unchecked warnings, which are
     * suppressed here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        try {
            // The wait cursor is set on the event source's window and is restored in the outer
            // finally, whatever happens.
            WindowUtilities.setCursor(actionEvent.getSource(),
                    Cursor.WAIT_CURSOR);
            // The values are read when the action fires, so each opening sees the variables and
            // operator current at that moment.
            OWAAdapter owaAdapter = new DefaultOWAAdapter(
                    source,
                    ValueModelUtils.<Variable> getModelListValue(variablesModel,
                            Variable.class),
                    ValueModelUtils.<OWA> getModelValue(operatorModel, OWA.class),
                    this.attributeRangeCache);
            try {
                JPanelOWA panelOWA = new JPanelOWA();
                panelOWA.bindOWAAdapter(owaAdapter);
                // The call blocks until the user picks one of the adapter's options. Its result is
                // discarded because those options carry the OK/cancel behavior themselves.
                JOptionPane.showOptionDialog(
                        SwingUtilities.getWindowAncestor(actionEvent.getSource()),
                        panelOWA,
                        (String) getValue(AbstractAction.NAME),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE,
                        null, owaAdapter.getOptions(),
                        owaAdapter.getInitialOption());
            } finally {
                if (Collections.singletonList(owaAdapter).get(0) != null) {
                    // Runs after the dialog closes, and also when building or showing the panel
                    // threw, so the adapter's models are released in every case.
                    owaAdapter.release();
                }
            }
        } catch (Exception exception) {
            // Errors from building the adapter or showing the dialog end up here, shown relative
            // to the source's window.
            JOptionPaneException.showExceptionDialog(SwingUtilities
                    .getWindowAncestor(actionEvent.getSource()), exception);
        } finally {
            WindowUtilities.setCursor(actionEvent.getSource(),
                    Cursor.DEFAULT_CURSOR);
        }
    }
}
