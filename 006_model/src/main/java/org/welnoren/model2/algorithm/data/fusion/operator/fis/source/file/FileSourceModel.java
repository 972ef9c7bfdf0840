/*
 * A FIS source that loads its system from a chosen file through the supplied FisCache, keyed by
 * that file, and does not use the name argument. File and output are observable properties, and
 * the output also serves as the output index, starting at 0.
 */
package org.welnoren.model2.algorithm.data.fusion.operator.fis.source.file;

import com.jgoodies.binding.beans.Model;

import java.io.File;
import java.io.IOException;

import org.fispro.fis.caching.FisCache;

public class FileSourceModel extends Model implements FileSource {

	private File file;

	private int output;

	@Override
	public File getFile() {
		return file;
	}

	@Override
	public void setFile(File file) {
		File old = this.file;
		this.file = file;
		firePropertyChange("file", old, file);
	}

	@Override
	public int getOutput() {
		return output;
	}

	@Override
	public void setOutput(int output) {
		int old = this.output;
		this.output = output;
		firePropertyChange("output", old, output);
	}

	@Override
	public org.fispro.fis.Fis getFis(String name, FisCache fisCache) throws IOException {
		if (file == null) {
			// With no file there is nothing to load, so the caller gets an IOException instead of
			// a FIS.
			throw new IOException("No .fis file");
		}
		return fisCache.get(file);
	}

	@Override
	public int getOutputIndex() {
		return output;
	}
}
