/*
 * Stores the file of a file sampling source, starting null, and fires "file" to listeners when
 * setFile changes it.
 */
package org.welnoren.model2.algorithm.geovit.sampling.source.file;

import com.jgoodies.common.bean.Bean;

import java.io.File;

public class FileSourceModel extends Bean implements FileSource {

	private File file;

	@Override
	public File getFile() {
		return file;
	}

	@Override
	public void setFile(File file) {
		File oldValue = this.file;
		this.file = file;
		firePropertyChange("file", oldValue, file);
	}
}
