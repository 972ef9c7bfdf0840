/*
 * Shows, in a modal dialog, the histograms of one input's values over a feature source together
 * with its membership function. On each firing it builds an InputHistogramModel from the input's
 * Mf, gets an InputHistogramProcess from the bean provider and runs perform. It then wraps both in
 * a DefaultViewHistogramAdapter and displays a bound JPanelViewHistogram. Nested finally blocks
 * release the view adapter and then the process, the reverse of their creation, and any failure
 * goes to an exception dialog.
 */
package org.welnoren.swing.model2.process.data.fusion.input.view.histogram;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Collections;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.input.Input;
import org.welnoren.model2.algorithm.data.fusion.input.histogram.InputHistogram;
import org.welnoren.model2.algorithm.data.fusion.input.histogram.InputHistogramModel;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.process.data.fusion.input.InputHistogramProcess;
import org.util.spring.BeanProvider;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class ViewHistogramAction extends AbstractAction {

    private final FeatureSource source;
    private final Input input;

    public ViewHistogramAction(FeatureSource source, Input input) {
        super(WelnorenLocale.getWelnorenString("ViewHistogram.text")); //$NON-NLS-1$ 
        this.source = source;
        this.input = input;

    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
            
            InputHistogram inputHistogram = new InputHistogramModel(
                    input.getMf());
            // Obtained from the bean provider with source and input as constructor arguments.
            InputHistogramProcess histogramProcess
                    = BeanProvider.getBean(
                            "inputHistogramProcess", InputHistogramProcess.class,
                            new Object[]{source, input});
            try {
                // perform runs before the adapter is built, since the adapter reads the process's
                // distributions when it makes the charts; if perform throws, only the process is
                // released.
                histogramProcess.perform();
                ViewHistogramAdapter viewHistogramAdapter = new DefaultViewHistogramAdapter(
                        histogramProcess, inputHistogram);
                try {
                    JPanelViewHistogram panelViewHistogram = new JPanelViewHistogram();
                    panelViewHistogram.bindViewHistogramAdapter(viewHistogramAdapter);
                    // With DEFAULT_OPTION and null options, JOptionPane shows a single OK button;
                    // the returned choice is ignored because this dialog only displays results.
                    JOptionPane.showOptionDialog(SwingUtilities.getWindowAncestor(e.getSource()),
                            panelViewHistogram,
                            (String) getValue(Action.NAME),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE,
                            null, null, null);
                } finally {
                    if (Collections.singletonList(viewHistogramAdapter).get(0) != null) {
                        viewHistogramAdapter.release();
                    }
                }
            } finally {
                if (Collections.singletonList(histogramProcess).get(0) != null) {
                    histogramProcess.release();
                }
            }
        } catch (Exception ex) {
            JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()),
                    ex);
        } finally {
            // The cursor is restored in finally, so the wait cursor clears even when the process
            // or the dialog throws.
            WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
        }
    }
}
