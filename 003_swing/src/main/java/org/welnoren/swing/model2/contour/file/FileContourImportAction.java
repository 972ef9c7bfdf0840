package org.welnoren.swing.model2.contour.file;

import com.google.common.collect.ImmutableList;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.contour.Contourable;
import org.welnoren.model2.contour.file.FileContour;
import org.welnoren.model2.contour.validation.ContourFeatureSourceBinaryValidator;
import org.welnoren.model2.contour.validation.file.FileBorderValidator;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.FeatureSourceUtils;
import org.welnoren.swing.DataDirectoryUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.util.io.current.CurrentPathFactory;
import org.util.spring.BeanProvider;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.action.AbstractImportAction;
import org.util.swing.dialog.JOptionPaneException;
import org.util.swing.filechooser.FileChooserUtils;
import org.util.swing.jgoodies.validation.JOptionPaneValidationResult;

/**
 * Action responsible for opening a file contour.
 */
public class FileContourImportAction extends AbstractImportAction {

    private final Contourable contourable;

    private FeatureSource featureSource;

    private final List<AbstractFileContourFileFilter> fileContourFileFilters;

    private final Validator<FileContour> fileBorderValidator;

    public static final String PROPERTY_FEATURE_SOURCE = "featureSource";

    private static final Logger LOGGER = LoggerFactory.getLogger(FileContourImportAction.class);

    /**
     * The default setup offers only the filter bean named "shapefileContourFileFilter".
     */
    public FileContourImportAction(Contourable contourable) {
	this(
		contourable,
		(Validator) new FileBorderValidator(),
		BeanProvider.getBean(
			"shapefileContourFileFilter", AbstractFileContourFileFilter.class));
    }
    
    /**
     * Constructor. Initializes the action name, the border validator and the
     * file filters offered by the file chooser.
     */
    public FileContourImportAction(Contourable contourable,
	    Validator<FileContour> fileBorderValidator,
	    AbstractFileContourFileFilter... fileContourFileFilters) {
	super(WelnorenLocale.getWelnorenString("Border.text").toLowerCase());
	this.contourable = contourable;
	this.fileBorderValidator = fileBorderValidator;
	// Copied into an immutable list, so later changes to the passed array don't change the offered
	// filters; a null filter throws NullPointerException here.
	this.fileContourFileFilters = ImmutableList.copyOf(fileContourFileFilters);
    }

    /**
     * Shows a file chooser dialog, reading and validating the selected file
     * contour and, if accepted, applying the contour and closing the open dialog.
     */
    public void actionPerformed(ActionEvent e) {
	// The dialog closes only through super.approveSelection, so returning early from the override
	// keeps the chooser open for another pick.
	JFileChooser fileChooser = new JFileChooser(CurrentPathFactory.getCurrentPath().getPath()) {

	    public void approveSelection() {
		File selectedFile = getSelectedFile();
		LOGGER.info("Opening border '{}'", selectedFile);
		// The path is stored before reading, so it is kept even when the file is then rejected.
		CurrentPathFactory.getCurrentPath().setPath(selectedFile);
		try {
		    // Set wait cursor to chooser.
		    WindowUtilities.setCursor(this, Cursor.WAIT_CURSOR);
		    // The cast holds because the accept-all filter is turned off and only contour filters
		    // are installed.
		    AbstractFileContourFileFilter contourFileFilter = (AbstractFileContourFileFilter) this
			    .getFileFilter();
		    FileContour fileContour = contourFileFilter
			    .getFileContour(selectedFile);
		    ValidationResult validationResult = fileBorderValidator
			    .validate(fileContour);
		    // An empty result shows no dialog and goes on.
		    if (!validationResult.isEmpty()) {
			if (validationResult.hasErrors()) {
			    LOGGER.error("Border validation error '{}'",
				    validationResult.getErrors());
			} else if (validationResult.hasWarnings()) {
			    LOGGER.info("Border validation warning '{}'",
				    validationResult.getWarnings());
			}
			// The chosen option matters only for warnings; errors always stop.
			int resultDialog = JOptionPaneValidationResult
				.showValidationResultDialog(this, validationResult);
			// Stop on errors, or on warnings unless the user chose
			// to continue.
			if (validationResult.hasErrors()
				|| (validationResult.hasWarnings() && resultDialog != JOptionPane.YES_OPTION)) {
			    // Stop all the validation and don't set the border.
			    return;
			}
		    }
		    // The cross-check against vector data runs only when a non-empty feature source was
		    // set.
		    if (featureSource != null && !FeatureSourceUtils.isEmptyFeatureSource(featureSource)) {
			// Validate the model for inconsistencies between border
			// and vector data model
			ContourFeatureSourceBinaryValidator contourFeatureSourceBinaryValidator = new ContourFeatureSourceBinaryValidator();
			validationResult = contourFeatureSourceBinaryValidator
				.validate(fileContour, featureSource);
			if (!validationResult.isEmpty()) {
			    if (validationResult.hasErrors()) {
				LOGGER.error("Border validation error '{}'",
					validationResult.getErrors());
			    } else if (validationResult.hasWarnings()) {
				LOGGER.info("Border validation warning '{}'",
					validationResult.getWarnings());
			    }
			    int resultDialog = JOptionPaneValidationResult.showValidationResultDialog(this,
				    validationResult);
			    // Stop on errors, or on warnings unless the user
			    // chose to continue.
			    if (validationResult.hasErrors()
				    || (validationResult.hasWarnings() && resultDialog != JOptionPane.YES_OPTION)) {
				// Stop all the validation and don't set the
				// border.
				return;
			    }
			}
		    }
		    // The contour is applied before the dialog closes; an exception skips both and leaves
		    // the chooser open.
		    contourable.setContour(fileContour);
		    super.approveSelection();
		} catch (Exception exception) {
		    // Any failure, including a failed read or cast, is logged and shown with its root
		    // cause instead of reaching the caller.
		    LOGGER.error("Error opening border", exception);
		    String message = String.format(
			    "%s\n%s",
			    String.format(WelnorenLocale
				    .getWelnorenString("ErrorOpeningTheBorder.pattern"), selectedFile),
			    ExceptionUtils.getRootCauseMessage(exception));
		    JOptionPaneException.showExceptionDialog(this, exception,
			    message);
		} finally {
		    // Reset cursor to default cursor
		    WindowUtilities.setCursor(this, Cursor.DEFAULT_CURSOR);
		}
	    }
	};
	// setFileFilter also selects the filter, so the last one in the list is selected when the
	// dialog opens.
	for (FileFilter fileFilter : fileContourFileFilters) {
	    fileChooser.setFileFilter(fileFilter);
	}
	// So that if changing type of filter, selection is removed and
	// controls changed appropriately
	FileChooserUtils.removeSelectionOnFileFilterChange(fileChooser);
	// Without this the all-files filter could be selected and the cast in approveSelection would
	// fail.
	fileChooser.setAcceptAllFileFilterUsed(false);
	DataDirectoryUtils.installDataDirectoryInFileChooser(fileChooser);
	// Blocks until the user approves a file that passes validation, or cancels.
	fileChooser.showOpenDialog(SwingUtilities.getWindowAncestor(e.getSource()));
    }

    /**
     * Used on the next approval; null or an empty source skips the cross-check.
     */
    public void setFeatureSource(FeatureSource featureSource) {
	this.featureSource = featureSource;
    }

}
