/*
 * Swing action that lets the user pick a variogram file, imports a Fitting from it, and installs
 * it as the kriging adapter's file variogram model. The work is done in an overridden
 * approveSelection. If the import fails, the exception is shown and super.approveSelection is
 * skipped, so the chooser stays open for another try. The chosen file is also stored as the shared
 * current path that later choosers open on.
 */
package org.welnoren.swing.r.interpolation;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model.process.variogram.Fitting;
import org.welnoren.r.interpolation.method.kriging.variogram.FileVariogramModel;
import org.welnoren.r.variogram.persistence.XMLPersistence;
import org.welnoren.swing.DataDirectoryUtils;
import org.welnoren.swing.r.interpolation.method.kriging.KrigingAdapter;
import org.welnoren.swing.r.interpolation.method.kriging.variogram.FileVariogramAdapter;
import org.util.io.current.CurrentPathFactory;
import org.util.swing.SwingUtilities;
import org.util.swing.dialog.JOptionPaneException;
import org.util.swing.filechooser.filter.extension.DefaultExtensionFileFilter;

public class ImportVariogramAction extends AbstractAction {

    private final KrigingAdapter krigingAdapter;

    /**
     * Used only by the default file filter; the accept-all filter stays available, so files with
     * other extensions can still be chosen.
     */
    private static final String VARIOGRAM_EXTENSION = "variogram";

    public ImportVariogramAction(KrigingAdapter krigingAdapter) {
	// The localized "Import" label gets an ellipsis because the action opens a dialog.
	super(WelnorenLocale.getWelnorenString("Import.text") + "...");
	this.krigingAdapter = krigingAdapter;
    }

    public void actionPerformed(final ActionEvent e) {

	JFileChooser fileChooser = new JFileChooser(CurrentPathFactory.getCurrentPath().getPath()) {
	    public void approveSelection() {
		File selectedFile = getSelectedFile();
		// Stored before the import is attempted, so the folder is remembered even when the file
		// cannot be read.
		CurrentPathFactory.getCurrentPath().setPath(selectedFile);
		try {
		    // If importFrom throws, nothing below runs, so the adapter and the kriging model keep
		    // their previous state.
		    final Fitting fitting = XMLPersistence.getInstance()
			    .importFrom(selectedFile);

		    // The file and fitting are set on the file variogram adapter before its model is made
		    // the kriging model.
		    getFileVariogramAdapter().setFile(selectedFile);
		    getFileVariogramAdapter().setFitting(fitting);

		    getKrigingAdapter().setModel(getFileVariogramModel());
		    super.approveSelection();
		} catch (Exception exception) {
		    JOptionPaneException.showExceptionDialog(this, exception);
		}
	    }
	};
	fileChooser.setAcceptAllFileFilterUsed(true);
	fileChooser.setFileFilter(new DefaultExtensionFileFilter(
		WelnorenLocale.getWelnorenString("VariogramFile.text"), VARIOGRAM_EXTENSION));
	DataDirectoryUtils.installDataDirectoryInFileChooser(fileChooser);
	// The chooser's parent is the window containing the component that fired the event.
	fileChooser.showOpenDialog(SwingUtilities.getWindowAncestor(e.getSource()));
    }

    private FileVariogramAdapter getFileVariogramAdapter() {
	return getKrigingAdapter().getFileVariogramAdapter();
    }

    private FileVariogramModel getFileVariogramModel() {
	return getFileVariogramAdapter().getFileVariogramModel();
    }

    private KrigingAdapter getKrigingAdapter() {
	return krigingAdapter;
    }
}
