/*
 * Opens a modal dialog for editing an InverseDistance's weighting power and maximum distance. Each
 * run builds a fresh presentation model, binds it to a new panel, shows the panel with the model's
 * own options, then releases the model. A wait cursor covers the whole sequence, and any exception
 * is shown in an error dialog.
 */
package org.welnoren.swing.model2.process.interpolation.method.inverse_distance;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Collections;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.process.interpolation.method.inverse_distance.InverseDistance;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

/**
 * The Class InverseDistanceParametersAction.
 */
@SuppressWarnings("serial")
public final class InverseDistanceParametersAction extends AbstractAction {

  /** The inverse distance. */
  private final InverseDistance inverseDistance;

  /**
   * Instantiates a new inverse distance parameters action.
   * 
   * @param inverseDistance
   *          the inverse distance
   */
  public InverseDistanceParametersAction(final InverseDistance inverseDistance) {
    // The localized name set here is also the dialog title, which is read back later through
    // Action.NAME.
    super(WelnorenLocale
        .getWelnorenString("InverseDistanceParameters.text"));
    this.inverseDistance = inverseDistance;
  }

  /*
   * (non-Javadoc)
   * @see
   * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
   */
  @Override
  public void actionPerformed(final ActionEvent e) {

    try {
      WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
      // A new adapter is built on each invocation, so uncommitted edits from an earlier dialog
      // never carry over.
      final InverseDistanceAdapter inverseDistanceAdapter =
          new InverseDistancePresentationModel(inverseDistance);
      try {
        final JPanelInverseDistance panelInverseDistance =
            new JPanelInverseDistance();
        panelInverseDistance
            .bindInverseDistanceAdapter(inverseDistanceAdapter);

        // Blocks until the dialog closes. The returned index is ignored, so what each button does
        // comes only from the option objects the adapter supplies.
        JOptionPane.showOptionDialog(
            SwingUtilities.getWindowAncestor(e.getSource()),
            panelInverseDistance,
            (String) getValue(Action.NAME),
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.PLAIN_MESSAGE,
            null,
            inverseDistanceAdapter.getOptions(),
            inverseDistanceAdapter.getInitialOption());

      }
      finally {
        if (Collections.singletonList(inverseDistanceAdapter).get(0) != null) {
          // Released in the inner finally so the adapter is let go even when binding or the dialog
          // throws, and before the cursor is restored.
          inverseDistanceAdapter.release();
        }
      }
    }
    catch (Exception se) {
      JOptionPaneException.showExceptionDialog(
          SwingUtilities.getWindowAncestor(e.getSource()), se);
    }
    finally {
      WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
    }
  }
}
