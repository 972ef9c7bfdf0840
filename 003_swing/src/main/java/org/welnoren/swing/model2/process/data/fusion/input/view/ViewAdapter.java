/*
 * Provides histogram and map view actions, plus a release hook.
 */
package org.welnoren.swing.model2.process.data.fusion.input.view;

import javax.swing.Action;

public interface ViewAdapter {
	Action getHistogramAction();
	
	Action getMapAction();
	
	void release();
}
