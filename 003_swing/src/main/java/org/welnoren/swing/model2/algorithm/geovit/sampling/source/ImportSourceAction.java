/*
 * Import action for the source chooser: the picked file is stored on the shared file source, which
 * then becomes the current source.
 */
package org.welnoren.swing.model2.algorithm.geovit.sampling.source;

import com.jgoodies.binding.value.ValueModel;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import org.welnoren.model2.algorithm.geovit.sampling.source.file.FileSource;
import org.welnoren.swing.DataDirectoryUtils;
import org.welnoren.swing.filechooser.filter.geotiff.GeoTiffFileFilter;
import org.util.swing.action.AbstractImportAction;

public class ImportSourceAction extends AbstractImportAction<File> {

	private final ValueModel sourceModel;
	private final FileSource fileSource;

	@Override
	protected boolean applyImport(File imported, ActionEvent e) {
		// The file is set before the source value, so listeners on the source model already see
		// the new file; returning true reports success.
		fileSource.setFile(imported);
		sourceModel.setValue(fileSource);
		return true;
	}

	@Override
	protected File importFile(FileFilter fileFilter, File file) {
		return file;
	}

	protected void installFileChooser(JFileChooser fileChooser) {
		DataDirectoryUtils.installDataDirectoryInFileChooser(fileChooser);
		fileChooser.setFileFilter(new GeoTiffFileFilter());
	}

	public ImportSourceAction(ValueModel sourceModel, FileSource fileSource) {
		super();
		this.sourceModel = sourceModel;
		this.fileSource = fileSource;
	}

}
