/*
 * Contract for a fusion file menu: open, save and save-as actions, a saveable action, and
 * release().
 */
package org.welnoren.swing.model2.process.data.fusion.io;

import javax.swing.Action;

import org.util.swing.action.PerformableAction;

public interface FileActionAdapter {

	public void release();

	Action getOpenAction();

	PerformableAction getSaveableAction();

	Action getSaveAction();

	Action getSaveAsAction();

}
