/*
 * Lets the user define a new data-fusion input in a modal dialog and adds it to the shared
 * DataFusion only on confirmation. A fresh InputModel is edited through a DefaultInputAdapter that
 * also receives the fusion, the attribute range cache and the feature source. A JPanelInput bound
 * to that adapter is shown in a JOptionPane with the adapter's own buttons. The adapter is
 * released whatever the outcome, and errors go to an exception dialog.
 */
package org.welnoren.swing.model2.process.data.fusion.input.newer;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Collections;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.model2.algorithm.data.fusion.input.Input;
import org.welnoren.model2.algorithm.data.fusion.input.InputModel;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCache;
import org.welnoren.swing.model2.process.data.fusion.input.DefaultInputAdapter;
import org.welnoren.swing.model2.process.data.fusion.input.InputAdapter;
import org.welnoren.swing.model2.process.data.fusion.input.JPanelInput;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class NewInputAction extends AbstractAction {

    private final DataFusion dataFusion;
    private final AttributeRangeCache<Double> attributeRangeCache;
    private final FeatureSource featureSource;

    public NewInputAction(DataFusion dataFusion,
            AttributeRangeCache<Double> attributeRangeCache,
            FeatureSource featureSource) {
        super(WelnorenLocale.getWelnorenString("NewInput.text"));
        this.dataFusion = dataFusion;
        this.attributeRangeCache = attributeRangeCache;
        this.featureSource = featureSource;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // The cursor is reset in the outer finally, so the wait cursor clears even if building
            // the panel or showing the dialog throws.
            WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);

            Input input = new InputModel();
            InputAdapter inputAdapter = new DefaultInputAdapter(dataFusion,
                    input, attributeRangeCache, featureSource);
            try {
                JPanelInput panelInput = new JPanelInput();
                panelInput.bindInputAdapter(inputAdapter);
                int option = JOptionPane.showOptionDialog(SwingUtilities
                        .getWindowAncestor(e.getSource()),
                        panelInput, (String) getValue(Action.NAME),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE,
                        null, inputAdapter.getOptions(),
                        inputAdapter.getInitialOption());
                // showOptionDialog returns the index of the pressed button within getOptions(), or
                // CLOSED_OPTION (-1) when the window is closed. Comparing with OK_OPTION (0)
                // therefore adds the input only when the first option is chosen; otherwise the new
                // input is simply dropped.
                if (option == JOptionPane.OK_OPTION) {
                    this.dataFusion.addInput(input);
                }
            } finally {
                if (Collections.singletonList(inputAdapter).get(0) != null) {
                    // This sits in finally, so release runs on confirm, cancel and exception
                    // alike.
                    inputAdapter.release();
                }
            }
        } catch (Exception exception) {
            JOptionPaneException.showExceptionDialog(
                    SwingUtilities.getWindowAncestor(e.getSource()), exception);
        } finally {
            WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
        }
    }
}
