package org.welnoren.swing.model2.process.data.fusion.operator.fis.source.file;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

/**
 * The .fis file of a file source and the choice of the output used.
 */
public interface FileSourceAdapter {

	/** The name of the file, read-only. */
	ValueModel getFileNameModel();

	/** The outputs of the file's system, the selection index being the source's output. */
	SelectionInList<String> getOutputSelectionInList();

	void release();
}
