package org.util.swing.object.io.open;

import java.awt.event.ActionListener;

import javax.swing.Action;

public interface OpenableAdapter {

	Action getOpenAction();

	/**
	 * Told each time an object has been opened.
	 */
	void addOpenedListener(ActionListener listener);

	void release();
}
