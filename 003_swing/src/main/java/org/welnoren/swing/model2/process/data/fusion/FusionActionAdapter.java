package org.welnoren.swing.model2.process.data.fusion;

import org.welnoren.swing.model2.process.data.fusion.io.FileActionAdapter;
import org.util.swing.action.PerformableAction;

/**
 * Abstraction for managing actions over a data fusion object.
 */
public interface FusionActionAdapter {

	/**
	 * Comes from the underlying file action adapter.
	 */
	PerformableAction getSaveableAction();

	FileActionAdapter getFileActionAdapter();

	void release();
}
