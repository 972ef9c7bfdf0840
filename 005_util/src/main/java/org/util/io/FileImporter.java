package org.util.io;

import java.io.File;

/**
 * Reads something from a file (failures are unchecked exceptions).
 */
public interface FileImporter<T> {

	T importFrom(File file);
}
