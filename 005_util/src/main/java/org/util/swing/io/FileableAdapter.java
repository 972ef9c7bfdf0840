package org.util.swing.io;

import com.jgoodies.binding.value.ValueModel;

/**
 * Read-only views of a file model: the file name and its full path.
 */
public interface FileableAdapter {

	ValueModel getFileNameModel();

	ValueModel getFilePathModel();

	void release();
}
