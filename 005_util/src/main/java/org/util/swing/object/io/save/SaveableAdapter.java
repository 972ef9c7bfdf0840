/*
 * Bundles what a view with saving needs: the saveable object, the offer-to-save action, the save
 * and save-as actions, and release.
 */
package org.util.swing.object.io.save;

import javax.swing.Action;

import org.util.object.io.save.Saveable;
import org.util.swing.action.PerformableAction;

public interface SaveableAdapter {

	Saveable getSaveable();

	/**
	 * Offers to save unsaved changes (see SaveableAction).
	 */
	PerformableAction getSaveableAction();

	Action getSaveAction();

	Action getSaveAsAction();

	void release();
}
