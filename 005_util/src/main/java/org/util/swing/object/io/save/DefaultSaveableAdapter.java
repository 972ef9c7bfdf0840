/*
 * Builds save, save-as and confirm-save actions around one object whose changes an ObjectSaveable
 * tracks. Each action reports through its boolean result whether the object ended up saved, and
 * the object is marked saved only after a write succeeds.
 */
package org.util.swing.object.io.save;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.Action;

import org.util.io.FileExportable;
import org.util.object.io.save.Saveable;
import org.util.swing.action.AbstractPerformableAction;
import org.util.swing.action.ExportableAction;
import org.util.swing.action.PerformableAction;
import org.util.swing.dialog.JOptionPaneException;

/**
 * Save writes the object to its file again (asks for one the first time); save as writes it to a
 * file chosen through the export action.
 */
public class DefaultSaveableAdapter implements SaveableAdapter {

	private final Saveable saveable;
	private final PerformableAction saveAsAction;
	private final PerformableAction saveAction;
	private final PerformableAction saveableAction;

	public DefaultSaveableAdapter(Object object, String saveableMessage, String saveableTitle,
			String saveName, final FileExportable fileExportable, String saveAsName,
			final ExportableAction exportAction) {
		saveable = new ObjectSaveable(object);
		saveAsAction = new AbstractPerformableAction(saveAsName) {

			@Override
			public boolean isActionPerformed(ActionEvent e) {
				if (!exportAction.isActionPerformed(e)) {
					return false;
				}
				// The file is read from the export action only after the export succeeded, and it
				// is kept so later saves write there without asking.
				saveable.setFile(exportAction.getFile());
				saveable.saved();
				return true;
			}
		};
		saveAction = new AbstractPerformableAction(saveName) {

			@Override
			public boolean isActionPerformed(ActionEvent e) {
				File file = saveable.getFile();
				if (file == null) {
					// With no file yet, e.g. after an open cleared it, save turns into save as.
					return saveAsAction.isActionPerformed(e);
				}
				try {
					if (!fileExportable.exportTo(file)) {
						return false;
					}
				} catch (Exception exception) {
					// A failed write is shown and leaves the object unsaved, so the confirm-save
					// action stops instead of going on.
					JOptionPaneException.showExceptionDialog(e.getSource(), exception);
					return false;
				}
				saveable.saved();
				return true;
			}
		};
		saveableAction = new SaveableAction(saveable, saveableMessage, saveableTitle, saveAction);
	}

	@Override
	public Saveable getSaveable() {
		return saveable;
	}

	@Override
	public PerformableAction getSaveableAction() {
		return saveableAction;
	}

	@Override
	public Action getSaveAction() {
		return saveAction;
	}

	@Override
	public Action getSaveAsAction() {
		return saveAsAction;
	}

	@Override
	public void release() {
		saveable.release();
	}
}
