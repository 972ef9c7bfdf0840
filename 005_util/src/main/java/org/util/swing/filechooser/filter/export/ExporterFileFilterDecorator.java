/*
 * Wraps a DefaultExporterFileFilter and forwards accepting, describing, exporting and extension
 * appending to it unchanged.
 */
package org.util.swing.filechooser.filter.export;

import java.io.File;

import org.util.swing.filechooser.filter.FileFilterDecorator;
import org.util.swing.filechooser.filter.extension.ExtensionFileFilter;

public class ExporterFileFilterDecorator extends FileFilterDecorator
		implements ExporterFileFilter, ExtensionFileFilter {

	public ExporterFileFilterDecorator(DefaultExporterFileFilter exporterFileFilter) {
		super(exporterFileFilter);
	}

	private DefaultExporterFileFilter getExporterFileFilter() {
		// The cast holds because the constructor accepts only a DefaultExporterFileFilter as the
		// wrapped filter.
		return (DefaultExporterFileFilter) getFileFilter();
	}

	@Override
	public void exportTo(File file) throws Exception {
		getExporterFileFilter().exportTo(file);
	}

	@Override
	public File appendExtension(File file) {
		return getExporterFileFilter().appendExtension(file);
	}
}
