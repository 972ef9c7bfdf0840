package org.welnoren.swing.jupar;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

/**
 * What JPanelUpdate shows: the version offered, the update action and the update settings.
 */
public interface UpdateAdapter {

	String getMessage();

	Action getUpdateAction();

	ValueModel getCheckAtStartupModel();

	ValueModel getCheckSnapshotModel();

	void release();
}
