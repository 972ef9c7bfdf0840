package org.util.io.current;

import java.io.File;

/**
 * The folder the next file chooser opens in: the folder of the last file chosen.
 */
public class CurrentPath {

	private File path = new File(System.getProperty("user.home"));

	public File getPath() {
		return path;
	}

	/**
	 * Remembers the folder, or the folder of the file, when there is one.
	 */
	public void setPath(File file) {
		File folder = file == null || file.isDirectory() ? file : file.getAbsoluteFile().getParentFile();
		if (folder != null) {
			path = folder;
		}
	}
}
