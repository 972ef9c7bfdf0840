/*
 * Subclasses override hooks that approveSelection calls in order: validateFile, importFile,
 * validateImport, then applyImport. By default every hook accepts, importFile throws
 * UnsupportedOperationException and applyImport returns false, so an import counts only if a
 * subclass overrides both of those. Any exception from a hook is shown in an error dialog and the
 * chooser stays open.
 */
package org.util.swing.action;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import com.jgoodies.validation.ValidationResult;

import org.util.i18n.UtilLocale;
import org.util.io.current.CurrentPathFactory;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;
import org.util.swing.jgoodies.validation.JOptionPaneValidationResult;

/**
 * Imports an object from a file chosen by the user: the file is validated, read, the result
 * validated and applied; the chooser closes only once the import is applied. Validation errors
 * stop the import, warnings let the user decide.
 */
public abstract class AbstractImportAction<T> extends AbstractPerformableAction implements ImportableAction<T> {

	protected AbstractImportAction() {
		this(UtilLocale.getUtilString("Import.text"));
	}

	protected AbstractImportAction(String name) {
		super(name);
	}

	/**
	 * Empty by default, so the chooser keeps its accept-all filter, and the hooks receive that
	 * filter.
	 */
	protected void installFileChooser(JFileChooser fileChooser) {
	}

	protected ValidationResult validateFile(FileFilter fileFilter, File file) {
		return ValidationResult.EMPTY;
	}

	protected T importFile(FileFilter fileFilter, File file) throws Exception {
		throw new UnsupportedOperationException();
	}

	protected ValidationResult validateImport(T imported) {
		return ValidationResult.EMPTY;
	}

	/**
	 * Applies the imported object; true when done.
	 */
	protected boolean applyImport(T imported, ActionEvent e) {
		return false;
	}

	@Override
	public boolean isActionPerformed(final ActionEvent e) {
		// A holder the anonymous chooser can set. showOpenDialog blocks until the dialog closes,
		// so the value returned is final.
		final boolean[] applied = { false };
		JFileChooser fileChooser = new JFileChooser(CurrentPathFactory.getCurrentPath().getPath()) {

			@Override
			public void approveSelection() {
				File file = getSelectedFile();
				// The directory is remembered even if the import is then refused or fails.
				CurrentPathFactory.getCurrentPath().setPath(file);
				try {
					WindowUtilities.setCursor(this, Cursor.WAIT_CURSOR);
					if (!isAccepted(this, validateFile(getFileFilter(), file))) {
						return;
					}
					T imported = importFile(getFileFilter(), file);
					if (!isAccepted(this, validateImport(imported))) {
						return;
					}
					// If applyImport returns false, the chooser stays open and no message is
					// shown.
					applied[0] = applyImport(imported, e);
				} catch (Exception exception) {
					JOptionPaneException.showExceptionDialog(this, exception);
					return;
				} finally {
					WindowUtilities.setCursor(this, Cursor.DEFAULT_CURSOR);
				}
				if (applied[0]) {
					super.approveSelection();
				}
			}
		};
		installFileChooser(fileChooser);
		fileChooser.showOpenDialog(SwingUtilities.getWindowAncestor(e.getSource()));
		return applied[0];
	}

	/**
	 * An empty result passes without a dialog. Otherwise the dialog is always shown, and the
	 * result passes only on yes with no errors. A result with errors is therefore refused after
	 * being shown, while one with only warnings passes on yes.
	 */
	static boolean isAccepted(Object parent, ValidationResult validationResult) {
		return validationResult.isEmpty()
				|| JOptionPaneValidationResult.showValidationResultDialog(parent,
						validationResult) == JOptionPane.YES_OPTION && !validationResult.hasErrors();
	}
}
