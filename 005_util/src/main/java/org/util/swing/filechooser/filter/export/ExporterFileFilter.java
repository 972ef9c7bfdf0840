package org.util.swing.filechooser.filter.export;

import java.io.File;

/**
 * A file filter that also writes the file of its format.
 */
public interface ExporterFileFilter {

	void exportTo(File file) throws Exception;
}
