/*
 * Pairs an open adapter with a save adapter and links them so that opening resets the save state;
 * release() releases both.
 */
package org.util.swing.object.io;

import org.util.object.io.save.Saveable;
import org.util.swing.object.io.open.OpenableAdapter;
import org.util.swing.object.io.save.SaveableAdapter;

/**
 * Open and save of one object: an opened object counts as saved, with no file yet.
 */
public class DefaultIOAdapter implements IOAdapter {

	private final OpenableAdapter openableAdapter;
	private final SaveableAdapter saveableAdapter;

	public DefaultIOAdapter(OpenableAdapter openableAdapter, SaveableAdapter saveableAdapter) {
		this.openableAdapter = openableAdapter;
		this.saveableAdapter = saveableAdapter;
		openableAdapter.addOpenedListener(e -> {
			// Clearing the file means the next save has no file to reuse, and saved() takes the
			// opened object as its unchanged state.
			Saveable saveable = saveableAdapter.getSaveable();
			saveable.setFile(null);
			saveable.saved();
		});
	}

	@Override
	public OpenableAdapter getOpenableAdapter() {
		return openableAdapter;
	}

	@Override
	public SaveableAdapter getSaveableAdapter() {
		return saveableAdapter;
	}

	@Override
	public void release() {
		openableAdapter.release();
		saveableAdapter.release();
	}
}
