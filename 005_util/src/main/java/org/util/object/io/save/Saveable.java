package org.util.object.io.save;

import java.io.File;

/**
 * Something that can be saved to a file, and remembers that file.
 */
public interface Saveable {

	File getFile();

	void setFile(File file);

	boolean isSaveable();

	/** Called once the object has been written. */
	void saved();

	/** The object as it was when opened, to tell later whether it changed. */
	void setInitialObject(Object object);

	void release();
}
