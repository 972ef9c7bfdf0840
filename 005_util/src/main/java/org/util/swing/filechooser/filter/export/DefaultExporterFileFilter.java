/*
 * Pairs a file filter with the exporter that writes its format. Accepting and describing go to the
 * wrapped filter, and exporting goes to the exporter.
 */
package org.util.swing.filechooser.filter.export;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import org.util.io.FileExporter;
import org.util.swing.filechooser.filter.FileFilterDecorator;
import org.util.swing.filechooser.filter.extension.ExtensionFileFilter;

/**
 * A file filter with the exporter of its format. It keeps the extension of an extension filter.
 */
public class DefaultExporterFileFilter extends FileFilterDecorator
		implements ExporterFileFilter, ExtensionFileFilter {

	private final FileExporter fileExporter;

	public DefaultExporterFileFilter(FileFilter fileFilter, FileExporter fileExporter) {
		super(fileFilter);
		this.fileExporter = fileExporter;
	}

	@Override
	public void exportTo(File file) throws Exception {
		fileExporter.exportTo(file);
	}

	@Override
	public File appendExtension(File file) {
		// The extension is appended only when the wrapped filter is an extension filter; otherwise
		// the file comes back unchanged.
		return getFileFilter() instanceof ExtensionFileFilter
				? ((ExtensionFileFilter) getFileFilter()).appendExtension(file)
				: file;
	}
}
