/*
 * View-side contract for an update process: one value model per phase flag, plus release to detach
 * from the process.
 */
package org.welnoren.swing.jupar.process;

import com.jgoodies.binding.value.ValueModel;

public interface ProcessAdapter {

	ValueModel isDownloadingModel();

	ValueModel isClosingModel();

	ValueModel isUpdatingModel();

	void release();

}
