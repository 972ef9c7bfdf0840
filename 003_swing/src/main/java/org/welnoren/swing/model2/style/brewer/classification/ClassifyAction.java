/*
 * Button action, labelled from a localized string, that runs the classification it was built with.
 * A failure is reported in a dialog over the window holding the event source. The default cursor
 * is set back afterwards whether or not the classification succeeded.
 */
package org.welnoren.swing.model2.style.brewer.classification;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.style.brewer.classification.Classification;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class ClassifyAction extends AbstractAction {

    private final Classification classification;

    public ClassifyAction(Classification classification) {
        super(WelnorenLocale.getWelnorenString("Classify.text"));
        this.classification = classification;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            classification.classify();
        } catch (Exception exception) {
            JOptionPaneException.showExceptionDialog(SwingUtilities
                    .getWindowAncestor(e.getSource()), exception);
            return;
        } finally {
            WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
        }
    }
}
