/*
 * A button action that opens a file chooser for canopy data and stores the approved file in the
 * given file model. The chooser starts at the shared current path, which is updated with each
 * approved file. The store happens inside approveSelection. If setting the model throws, the
 * dialog stays open, an error dialog shows the root cause, and the model is cleared.
 */
package org.welnoren.swing.model2.process.geovit.canopy;

import com.jgoodies.binding.value.ValueModel;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.welnoren.swing.DataDirectoryUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.util.io.current.CurrentPathFactory;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.action.AbstractImportAction;
import org.util.swing.dialog.JOptionPaneException;

@SuppressWarnings("serial")
public class ImportCanopyAction extends AbstractImportAction {

	private final ValueModel fileModel;

	private static final Logger LOGGER = LoggerFactory
			.getLogger(ImportCanopyAction.class);

	public ImportCanopyAction(final ValueModel fileModel) {
		super("canopy data");
		this.fileModel = fileModel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The subclass overrides approveSelection so that a failure can be handled before the
		// dialog closes.
		JFileChooser fileChooser = new JFileChooser(CurrentPathFactory.getCurrentPath().getPath()) {
			@Override
			public void approveSelection() {
				File selectedFile = getSelectedFile();
				CurrentPathFactory.getCurrentPath().setPath(selectedFile);
				LOGGER.info("Opening canopy data '{}'", selectedFile);
				try {
					WindowUtilities.setCursor(this, Cursor.WAIT_CURSOR);
					// Any exception thrown here, including one from a listener of the file model,
					// goes to the catch block.
					fileModel.setValue(selectedFile);
					// Reached only when setValue succeeded, so the chooser closes only on success.
					super.approveSelection();
				} catch (Exception exception) {
					LOGGER.error("Error opening canopy data", exception);
					String message = String.format("%s\n%s", String.format(
							"Error opening canopy data '%s'", selectedFile),
							ExceptionUtils.getRootCauseMessage(exception));
					JOptionPaneException.showExceptionDialog(this,
							exception, message);
					// Clears the model so it does not keep the file that failed.
					fileModel.setValue(null);
				} finally {
					// Restores the cursor on both the success and failure paths.
					WindowUtilities.setCursor(this, Cursor.DEFAULT_CURSOR);
				}
			}
		};
		DataDirectoryUtils.installDataDirectoryInFileChooser(fileChooser);
		fileChooser.setFileFilter(new CanopyFileFilter());
		// The dialog's parent is the window holding the component that fired the event.
		fileChooser.showOpenDialog(SwingUtilities.getWindowAncestor(e
				.getSource()));
	}

}
