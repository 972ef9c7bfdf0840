/*
 * Lets the user pick a yield data file and stores it in the given file model. The chooser opens at
 * the current path, with the data directory installed and a yield file filter set. Approval is
 * handled inside the chooser, so a failure leaves the dialog open.
 */
package org.welnoren.swing.model2.process.geovit.yield;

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

public class ImportYieldAction extends AbstractImportAction {
	/**
	 * Written on approval and reset to null on failure, so it must accept setValue.
	 */
	private final ValueModel fileModel;
	
	private static final Logger LOGGER = LoggerFactory.getLogger(ImportYieldAction.class);

	/**
	 * 
	 * @param fileModel
	 *            a bean property model. This <b>must</b> be a non-read-only model.
	 */
	public ImportYieldAction(ValueModel fileModel) {
		super("yield data");
		this.fileModel = fileModel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		JFileChooser fileChooser = new JFileChooser(CurrentPathFactory
				.getCurrentPath().getPath()) {

			@Override
			public void approveSelection() {
				File selectedFile = getSelectedFile();
				// Remembers the chosen location for the next chooser, even when loading then
				// fails.
				CurrentPathFactory.getCurrentPath().setPath(selectedFile);
				LOGGER.info("Opening yield data '{}'", selectedFile);
				try {
					WindowUtilities.setCursor(this, Cursor.WAIT_CURSOR);
					// Any exception from setting the value skips super.approveSelection, so the
					// chooser stays open, an error dialog appears and the model is cleared to
					// null.
					fileModel.setValue(selectedFile);
					super.approveSelection();
				} catch (Exception e) {
					LOGGER.error("Error opening yield data", e);
					String message = String.format("%s\n%s", String.format(
							"Error opening yield data '%s'", selectedFile),
							ExceptionUtils.getRootCauseMessage(e));
					JOptionPaneException.showExceptionDialog(this, e, message);
					fileModel.setValue(null);
				} finally {
					// Restores the cursor on success and failure alike.
					WindowUtilities.setCursor(this, Cursor.DEFAULT_CURSOR);
				}
			}
		};
		DataDirectoryUtils.installDataDirectoryInFileChooser(fileChooser);
		fileChooser.setFileFilter(new YieldFileFilter());
		fileChooser.showOpenDialog(SwingUtilities.getWindowAncestor(e
				.getSource()));
	}
}
