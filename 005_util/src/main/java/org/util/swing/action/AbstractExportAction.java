/*
 * Runs a modal save dialog whose approve step does the whole export. The selected name gets the
 * chosen filter's extension, is checked, and a clash with an existing file must be confirmed
 * before the filter writes it. A rejection or an error leaves the chooser open for another try.
 * Success records the file and closes the chooser, so isActionPerformed returns true only when a
 * file was written.
 */
package org.util.swing.action;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.Icon;
import javax.swing.JFileChooser;

import org.util.i18n.UtilLocale;
import org.util.io.FileNameValidator;
import org.util.io.current.CurrentPathFactory;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;
import org.util.swing.dialog.JOptionPaneFileExist;
import org.util.swing.filechooser.FileChooserUtils;
import org.util.swing.filechooser.filter.export.ExporterFileFilter;
import org.util.swing.filechooser.filter.extension.ExtensionFileFilter;
import org.util.swing.io.FileNameValidatorUtils;

/**
 * Exports to a file chosen by the user through the exporter file filters the subclass
 * installs. The extension of the chosen filter is added to the name, the name is checked and
 * replacing a file is confirmed; the chooser closes once the file is written.
 */
public abstract class AbstractExportAction extends AbstractPerformableAction implements ExportableAction {

	/**
	 * Set only after a successful write, so a later cancelled or failed attempt keeps the previous
	 * value.
	 */
	private File file;

	protected AbstractExportAction() {
		this(UtilLocale.getUtilString("Export.text"), null);
	}

	protected AbstractExportAction(String name, Icon icon) {
		super(name, icon);
	}

	/**
	 * Every filter added here is cast to ExporterFileFilter on approval, so each must be one.
	 */
	protected abstract void installFileChooser(JFileChooser fileChooser);

	@Override
	public File getFile() {
		return file;
	}

	@Override
	public boolean isActionPerformed(ActionEvent e) {
		// A one-element array lets the anonymous chooser report success to this method.
		// showSaveDialog blocks until the dialog closes, so the flag is settled when it is
		// returned.
		final boolean[] exported = { false };
		JFileChooser fileChooser = new JFileChooser(CurrentPathFactory.getCurrentPath().getPath()) {

			@Override
			public void approveSelection() {
				File selectedFile = getSelectedFile();
				// The directory is remembered even when the name is then rejected or the export
				// fails.
				CurrentPathFactory.getCurrentPath().setPath(selectedFile);
				if (!FileNameValidatorUtils.validateFileName(this, selectedFile, new FileNameValidator())
						|| selectedFile.isFile() && !JOptionPaneFileExist.replaceFile(this, selectedFile)) {
					return;
				}
				try {
					WindowUtilities.setCursor(this, Cursor.WAIT_CURSOR);
					((ExporterFileFilter) getFileFilter()).exportTo(selectedFile);
				} catch (Exception exception) {
					JOptionPaneException.showExceptionDialog(this, exception);
					return;
				} finally {
					WindowUtilities.setCursor(this, Cursor.DEFAULT_CURSOR);
				}
				file = selectedFile;
				exported[0] = true;
				// The chooser closes only here, so any earlier return keeps it open.
				super.approveSelection();
			}

			@Override
			public File getSelectedFile() {
				// Adding the extension here means the validation, the overwrite check and the
				// export all see the final name.
				return getFileFilter() instanceof ExtensionFileFilter
						? ((ExtensionFileFilter) getFileFilter()).appendExtension(super.getSelectedFile())
						: super.getSelectedFile();
			}
		};
		installFileChooser(fileChooser);
		// The accept-all filter is not an ExporterFileFilter, so it is removed.
		fileChooser.setAcceptAllFileFilterUsed(false);
		FileChooserUtils.installFileNameFormatterInFileChooser(fileChooser);
		fileChooser.showSaveDialog(SwingUtilities.getWindowAncestor(e.getSource()));
		return exported[0];
	}
}
