/*
 * Pairs a file filter with an importer. The chooser filters and describes with the wrapped filter,
 * and importFrom reads the chosen file through the wrapped importer and returns its result.
 */
package org.util.swing.filechooser.filter.importer;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import org.util.io.FileImporter;
import org.util.swing.filechooser.filter.FileFilterDecorator;

/**
 * A file filter with the importer of its format.
 */
public class ImporterFileFilter<T> extends FileFilterDecorator implements FileImporter<T> {

	private final FileImporter<T> fileImporter;

	public ImporterFileFilter(FileImporter<T> fileImporter, FileFilter fileFilter) {
		super(fileFilter);
		this.fileImporter = fileImporter;
	}

	@Override
	public T importFrom(File file) {
		return fileImporter.importFrom(file);
	}
}
