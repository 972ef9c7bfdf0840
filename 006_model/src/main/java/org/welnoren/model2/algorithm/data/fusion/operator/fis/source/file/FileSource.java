package org.welnoren.model2.algorithm.data.fusion.operator.fis.source.file;

import java.io.File;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.FisSource;

/**
 * A FIS imported from a .fis file, and the output used ("file", "output").
 */
public interface FileSource extends FisSource {

	File getFile();

	void setFile(File file);

	int getOutput();

	void setOutput(int output);
}
