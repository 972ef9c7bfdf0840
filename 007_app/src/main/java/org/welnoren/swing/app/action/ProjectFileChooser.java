/*
 * Opens modal open and save file choosers parented to the window of the event's source, limited to
 * one filter and starting at the shared current path. Each approved choice moves the current path
 * to the chosen file, so the next chooser starts there.
 */
package org.welnoren.swing.app.action;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import org.util.io.current.CurrentPathFactory;
import org.util.swing.SwingUtilities;
import org.util.swing.dialog.JOptionPaneFileExist;
import org.util.swing.filechooser.filter.extension.DefaultExtensionFileFilter;
import org.welnoren.swing.DataDirectoryUtils;

/**
 * The file choosers of the main window's actions, opened at the current path, with the data
 * directory button.
 */
public final class ProjectFileChooser {

	private ProjectFileChooser() {
	}

	/** The file chosen to open, or null. */
	public static File open(ActionEvent e, FileFilter fileFilter) {
		JFileChooser fileChooser = createFileChooser(fileFilter);
		return fileChooser.showOpenDialog(SwingUtilities.getWindowAncestor(e.getSource())) == JFileChooser.APPROVE_OPTION
				? getSelectedFile(fileChooser) : null;
	}

	/** The file chosen to save into, with the filter's extension, or null. */
	public static File save(ActionEvent e, DefaultExtensionFileFilter fileFilter, String extension) {
		JFileChooser fileChooser = createFileChooser(fileFilter);
		if (fileChooser.showSaveDialog(SwingUtilities.getWindowAncestor(e.getSource())) != JFileChooser.APPROVE_OPTION) {
			return null;
		}
		File file = DefaultExtensionFileFilter.appendExtension(getSelectedFile(fileChooser), extension);
		// An existing file is returned only once the user agrees to replace it; declining gives
		// null, as does cancelling.
		return !file.exists() || JOptionPaneFileExist.replaceFile(fileChooser, file) ? file : null;
	}

	private static JFileChooser createFileChooser(FileFilter fileFilter) {
		JFileChooser fileChooser = new JFileChooser(CurrentPathFactory.getCurrentPath().getPath());
		fileChooser.setFileFilter(fileFilter);
		// Without the all-files choice, only the given filter's files are listed.
		fileChooser.setAcceptAllFileFilterUsed(false);
		DataDirectoryUtils.installDataDirectoryInFileChooser(fileChooser);
		return fileChooser;
	}

	private static File getSelectedFile(JFileChooser fileChooser) {
		// Both open and save pass through here, so cancelling leaves the current path unchanged.
		CurrentPathFactory.getCurrentPath().setPath(fileChooser.getSelectedFile());
		return fileChooser.getSelectedFile();
	}
}
