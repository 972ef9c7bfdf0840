/*
 * Exposes a Process's closing, downloading and updating bean properties as JGoodies value models,
 * so Swing components can follow each phase. release detaches the adapter from the process.
 */
package org.welnoren.swing.jupar.process;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

public class DefaultProcessAdapter implements ProcessAdapter {

	private final BeanAdapter<org.welnoren.jupar.process.Process> processAdapter;

	public DefaultProcessAdapter(org.welnoren.jupar.process.Process process) {
		// The true flag makes the BeanAdapter observe the bean's property changes, so each value
		// model follows the matching property when the process fires a change.
		processAdapter = new BeanAdapter<org.welnoren.jupar.process.Process>(process, true);
	}

	@Override
	public ValueModel isClosingModel() {
		return processAdapter.getValueModel("closing");
	}

	@Override
	public ValueModel isDownloadingModel() {
		return processAdapter.getValueModel("downloading");
	}

	@Override
	public ValueModel isUpdatingModel() {
		return processAdapter.getValueModel("updating");
	}

	@Override
	public void release() {
		processAdapter.release();
	}

}
