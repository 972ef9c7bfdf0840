/*
 * Gives access to the open and save adapters of an object, with one release call.
 */
package org.util.swing.object.io;

import org.util.swing.object.io.open.OpenableAdapter;
import org.util.swing.object.io.save.SaveableAdapter;

public interface IOAdapter {

	OpenableAdapter getOpenableAdapter();

	SaveableAdapter getSaveableAdapter();

	void release();
}
