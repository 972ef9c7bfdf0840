package org.util.swing.filechooser.filter.extension;

import java.io.File;

/**
 * A file filter for one file name extension (given without the dot).
 */
public interface ExtensionFileFilter {

	/**
	 * The file with the extension added unless it already ends with it (case ignored).
	 */
	File appendExtension(File file);
}
