/*
 * Adapts a FileExporter to FileExportable. Exporting delegates to the exporter and reports success
 * with true, and any failure propagates as its exception.
 */
package org.util.swing.io;

import java.io.File;

import org.util.io.FileExportable;
import org.util.io.FileExporter;

public class DefaultFileExportable implements FileExportable {

	private final FileExporter fileExporter;

	public DefaultFileExportable(FileExporter fileExporter) {
		this.fileExporter = fileExporter;
	}

	@Override
	public boolean exportTo(File file) throws Exception {
		fileExporter.exportTo(file);
		return true;
	}
}
