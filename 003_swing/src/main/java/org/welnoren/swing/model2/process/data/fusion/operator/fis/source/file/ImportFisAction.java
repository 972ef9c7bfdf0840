/*
 * Imports a FIS file as the FIS's source. Before choosing, the save action runs and can stop the
 * import. importFile rereads the chosen file through the cache and records it. validateImport
 * requires as many inputs as variables and at least one output, and applyImport points the file
 * source at the recorded file and its first output. The recorded file is shared state: applyImport
 * uses whatever the last importFile stored.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.source.file;

import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResult;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import org.fispro.fis.Fis;
import org.fispro.fis.caching.FisCache;
import org.fispro.swing.fis.FisFileFilter;
import org.util.swing.action.AbstractImportAction;
import org.util.swing.action.PerformableAction;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.file.FileSource;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.swing.DataDirectoryUtils;

/**
 * Imports a FIS from a .fis file having one input per variable. The current rule base may first
 * be saved; the file source then becomes the FIS's source, on the file's first output.
 */
@SuppressWarnings("serial")
public class ImportFisAction extends AbstractImportAction<Fis> {

	private final FileSource fileSource;
	private final ValueModel sourceModel;
	private final List<Variable> variables;
	private final FisCache fisCache;
	private final PerformableAction saveableAction;
	/**
	 * Set by importFile and read by applyImport; it is null until a file has been imported.
	 */
	private File file;

	public ImportFisAction(FileSource fileSource, ValueModel sourceModel, List<Variable> variables,
			FisCache fisCache, PerformableAction saveableAction) {
		super(WelnorenLocale.getWelnorenString("ImportFis.text"));
		this.fileSource = fileSource;
		this.sourceModel = sourceModel;
		this.variables = variables;
		this.fisCache = fisCache;
		this.saveableAction = saveableAction;
	}

	@Override
	public boolean isActionPerformed(ActionEvent e) {
		// The save action is asked first, and if it returns false the import does not start at
		// all.
		return saveableAction.isActionPerformed(e) && super.isActionPerformed(e);
	}

	@Override
	protected void installFileChooser(JFileChooser fileChooser) {
		DataDirectoryUtils.installDataDirectoryInFileChooser(fileChooser);
		fileChooser.setFileFilter(new FisFileFilter());
	}

	@Override
	protected Fis importFile(FileFilter fileFilter, File file) throws Exception {
		// Read again, in case the file changed since it was last read.
		fisCache.invalidate(file);
		// Recorded before reading, so the field names the chosen file even when reading it throws.
		this.file = file;
		return fisCache.get(file);
	}

	@Override
	protected ValidationResult validateImport(Fis fis) {
		ValidationResult result = new ValidationResult();
		// Example: a file with 3 inputs for 2 variables gives one error with both counts; both
		// checks run, so the two errors can be reported together.
		if (fis.getInputs().size() != variables.size()) {
			result.addError(String.format(WelnorenLocale.getWelnorenString("FisInputs.pattern"),
					fis.getInputs().size(), variables.size()));
		}
		if (fis.getOutputs().isEmpty()) {
			result.addError(WelnorenLocale.getWelnorenString("FisWithoutOutput.text"));
		}
		return result;
	}

	@Override
	protected boolean applyImport(Fis fis, ActionEvent e) {
		// The output is set before the file, so a listener reacting to the new file, such as
		// DefaultFileSourceAdapter's, already reads output 0.
		fileSource.setOutput(0);
		fileSource.setFile(file);
		sourceModel.setValue(fileSource);
		return true;
	}
}
