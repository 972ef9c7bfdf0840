/*
 * Opens a modal dialog for editing a Kriging's parameters, following the same cycle as the
 * inverse-distance parameters action. It builds a presentation model, binds it to a new panel,
 * shows the panel with the model's options, then releases the model. A wait cursor is shown
 * throughout, and any exception appears in an error dialog.
 */
package org.welnoren.swing.model2.process.interpolation.method.kriging;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Collections;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.process.interpolation.method.kriging.Kriging;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

/**
 * The Class KrigingParametersAction.
 */
@SuppressWarnings("serial")
public final class KrigingParametersAction extends AbstractAction {

  /** The kriging. */
  private final Kriging kriging;

  /** The max n max. */
  private final int maxNMax;

  /**
   * Instantiates a new kriging parameters action.
   * 
   * @param kriging
   *          the kriging
   * @param maxNMax
   *          the max n max
   */
  public KrigingParametersAction(final Kriging kriging, final int maxNMax) {
    super(WelnorenLocale.getWelnorenString("KrigingParameters.text"));
    this.kriging = kriging;
    // maxNMax is passed unchanged to each new presentation model.
    this.maxNMax = maxNMax;
  }

  /*
   * (non-Javadoc)
   * @see java.awt.event.ActionListener#actionPerformed
   * (java.awt.event.ActionEvent)
   */
  @Override
  public void actionPerformed(final ActionEvent e) {
    try {
      WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
      final KrigingAdapter krigingAdapter =
          new KrigingPresentationModel(kriging, maxNMax);
      try {
        final JPanelKriging panelKriging = new JPanelKriging();
        panelKriging.bindKrigingAdapter(krigingAdapter);
        // Blocks until the dialog closes. The result is unused, so the options from the adapter
        // decide what OK and Cancel do.
        JOptionPane.showOptionDialog(
            SwingUtilities.getWindowAncestor(e.getSource()), panelKriging,
            (String) getValue(Action.NAME), JOptionPane.DEFAULT_OPTION,
            JOptionPane.PLAIN_MESSAGE, null,
            krigingAdapter.getOptions(), krigingAdapter.getInitialOption());
      }
      finally {
        if (Collections.singletonList(krigingAdapter).get(0) != null) {
          krigingAdapter.release();
        }
      }
    }
    catch (Exception se) {
      // Also covers a failure while building the presentation model, in which case no adapter
      // exists to release.
      JOptionPaneException.showExceptionDialog(
          SwingUtilities.getWindowAncestor(e.getSource()), se);
    }
    finally {
      WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
    }
  }
}
