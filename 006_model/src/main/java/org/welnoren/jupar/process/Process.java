package org.welnoren.jupar.process;

import java.awt.event.ActionEvent;

/**
 * Updates WelnoRen in three steps, each shown by a bound property while it runs: "downloading"
 * the package, "closing" WelnoRen (it may refuse), "updating" the installation.
 */
public interface Process {

	void download() throws Exception;

	/** False when WelnoRen did not close: the update is then not applied. */
	boolean close(ActionEvent e) throws Exception;

	void update() throws Exception;

	boolean isDownloading();

	boolean isClosing();

	boolean isUpdating();
}
