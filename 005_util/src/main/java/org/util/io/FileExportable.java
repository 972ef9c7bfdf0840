package org.util.io;

import java.io.File;

/**
 * Something that can be exported to a file, as a save does.
 */
public interface FileExportable {

	/** Exports to the file; false when nothing was written. */
	boolean exportTo(File file) throws Exception;
}
