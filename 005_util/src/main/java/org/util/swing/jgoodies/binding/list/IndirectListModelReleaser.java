package org.util.swing.jgoodies.binding.list;

import com.jgoodies.binding.list.IndirectListModel;

/**
 * Releases an indirect list model (e.g. a SelectionInList) when run, typically later on the
 * event dispatch thread.
 */
public class IndirectListModelReleaser implements Runnable {

	private final IndirectListModel<?> indirectListModel;

	public IndirectListModelReleaser(IndirectListModel<?> indirectListModel) {
		this.indirectListModel = indirectListModel;
	}

	@Override
	public void run() {
		indirectListModel.release();
	}
}
