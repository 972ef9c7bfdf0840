package org.util.swing.action;

import java.io.File;

/**
 * An action that writes to a file chosen by the user.
 */
public interface ExportableAction extends PerformableAction {

	/**
	 * The file last written, or null.
	 */
	File getFile();
}
