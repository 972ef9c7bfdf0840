package org.util.io;

import java.io.File;

/**
 * Writes something to a file.
 */
public interface FileExporter {

	void exportTo(File file) throws Exception;
}
