/*
 * Lets the user pick a file and import a variogram Fitting from it. If the Fitting passes
 * validation, it is stored in the given value model as a Guava Optional. All import work happens
 * inside the chooser's approveSelection. A failed or invalid import shows a dialog and leaves the
 * chooser open for another choice, while a successful one closes it.
 */
package org.welnoren.swing.model2.process.interpolation.method.kriging;

import com.google.common.base.Optional;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResult;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.process.variogram.fitting.Fitting;
import org.welnoren.model2.process.variogram.fitting.FittingValidator;
import org.welnoren.model2.process.variogram.fitting.importer.FittingImporter;
import org.welnoren.swing.DataDirectoryUtils;
import org.welnoren.swing.model2.variogram.VariogramFileFilter;
import org.util.io.current.CurrentPathFactory;
import org.util.spring.BeanProvider;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.action.AbstractImportAction;
import org.util.swing.dialog.JOptionPaneException;
import org.util.swing.jgoodies.validation.JOptionPaneValidationResult;

/**
 * The Class ImportFittingAction.
 * 
 */
@SuppressWarnings("serial")
public class ImportFittingAction extends AbstractImportAction {

  /** The fitting model. */
  private final ValueModel fittingModel;

  /**
   * Instantiates a new import fitting action.
   * 
   * @param fittingModel
   *          the fitting model
   */
  public ImportFittingAction(final ValueModel fittingModel) {
    super(WelnorenLocale
        .getWelnorenString("Variogram.text"));
    this.fittingModel = fittingModel;
  }

  /*
   * (non-Javadoc)
   * @see
   * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
   */
  @Override
  public void actionPerformed(final ActionEvent e) {
    @SuppressWarnings("serial")
    final JFileChooser chooser =
        new JFileChooser(CurrentPathFactory.getCurrentPath().getPath()) {
          @Override
          public void approveSelection() {
            final File file = getSelectedFile();
            // The chosen file is remembered as the current path before importing, so the next
            // chooser starts there even if this import fails.
            CurrentPathFactory.getCurrentPath().setPath(file);
            try {
              WindowUtilities.setCursor(this, Cursor.WAIT_CURSOR);
              final FittingImporter fittingImporter =
                  BeanProvider.getBean("fittingImporter",
                      FittingImporter.class);
              final Fitting fitting =
                  fittingImporter.importFrom(file);
              final FittingValidator fittingValidator =
                  new FittingValidator();
              final ValidationResult validationResult =
                  fittingValidator.validate(fitting);
              // An empty ValidationResult has no messages at all, and only then is the model
              // updated.
              if (validationResult.isEmpty()) {
                fittingModel.setValue(Optional.of(fitting));
              }
              else {
                JOptionPaneValidationResult.showValidationResultDialog(
                    this, validationResult);
                // Returning without calling super.approveSelection keeps the chooser open, and the
                // finally block still resets the cursor.
                return;
              }
            }
            catch (Exception e) {
              JOptionPaneException.showExceptionDialog(this, e);
              return;
            }
            finally {
              WindowUtilities.setCursor(this, Cursor.DEFAULT_CURSOR);
            }
            // Reached only after a valid import, because both failure paths return. This call
            // closes the chooser with APPROVE_OPTION.
            super.approveSelection();
          }
        };
    // The all-files filter stays available, while the variogram filter is selected as the active
    // one.
    chooser.setAcceptAllFileFilterUsed(true);
    chooser.setFileFilter(new VariogramFileFilter());
    DataDirectoryUtils.installDataDirectoryInFileChooser(chooser);
    // The return value is ignored because the fitting model has already been set inside
    // approveSelection.
    chooser.showOpenDialog(SwingUtilities.getWindowAncestor(e.getSource()));
  }
}
