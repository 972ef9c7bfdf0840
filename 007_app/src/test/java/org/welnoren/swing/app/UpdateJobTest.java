/*
 * Checks the update path against the update URL held in a preferences node. A release-only check
 * from 1.0.0-SNAPSHOT finds nothing newer, while a snapshot check does. The update action then
 * runs from a visible main window, given the window's close step and a home folder. The test waits
 * until the window is gone and a VERSION file exists, then checks the new version and that an
 * existing file survived. A last run whose close step answers false writes nothing.
 */
package org.welnoren.swing.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.prefs.Preferences;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.welnoren.jupar.DefaultUpdate;
import org.welnoren.jupar.Update;
import org.welnoren.jupar.checker.Checker;
import org.welnoren.jupar.checker.DefaultChecker;
import org.welnoren.jupar.process.DefaultProcess;
import org.welnoren.r.plugins.DefaultRWelnoRenPlugins;
import org.welnoren.r2.RWelnoRen;
import org.welnoren.swing.jupar.DefaultUpdateAdapter;
import org.welnoren.swing.jupar.process.ProcessRunnable;

/** The update offered against the local update source, applied with the main window's close step. */
class UpdateJobTest {

	@Test
	@Timeout(60)
	void downloadsClosesTheMainWindowAndAppliesTheSnapshot(@TempDir Path home, @TempDir Path other)
			throws Exception {
		// A node of its own keeps the snapshot flag set here away from other settings, and it is
		// removed in finally.
		Preferences preferences = Preferences.userRoot().node("org/welnoren/jupar-test");
		AnnotationConfigApplicationContext context = WelnoRen.createContext();
		// A one-element array lets the lambda on the event dispatch thread hand back the frame.
		JFrameWelnoRen[] frame = new JFrameWelnoRen[1];
		try {
			Update update = new DefaultUpdate(preferences);
			assertFalse(new DefaultChecker(update.getUrl(), "1.0.0-SNAPSHOT").isUpdatable(update.isCheckSnapshot()),
					"no newer release is offered");
			update.setCheckSnapshot(true);
			Checker checker = new DefaultChecker(update.getUrl(), "1.0.0-SNAPSHOT");
			assertTrue(checker.isUpdatable(update.isCheckSnapshot()));
			// A file of the home folder that the update must leave as it is.
			Files.writeString(home.resolve("mine.txt"), "mine");

			SwingUtilities.invokeAndWait(() -> {
				frame[0] = new JFrameWelnoRen(new RWelnoRen(new DefaultRWelnoRenPlugins()));
				frame[0].setVisible(true);
			});
			WindowDriver.perform(new DefaultUpdateAdapter(update, checker, frame[0].getClose(),
					Collections.singletonMap(DefaultProcess.WELNOREN_HOME, home.toString())).getUpdateAction(),
					frame[0].getRootPane());
			// The loop ends only once the window is disposed and VERSION exists. The test timeout
			// stops it otherwise.
			while (frame[0].isDisplayable() || !Files.exists(home.resolve("VERSION"))) {
				Thread.sleep(100);
			}
			// Gives the process time after VERSION appears, before the files are read.
			Thread.sleep(500);
			assertEquals("1.0.1-SNAPSHOT", Files.readString(home.resolve("VERSION")).trim());
			assertEquals("mine", Files.readString(home.resolve("mine.txt")));

			// Run directly on the test thread, with a close step that answers false, against a
			// second folder.
			new ProcessRunnable(new DefaultProcess(update, checker, e -> false,
					Collections.singletonMap(DefaultProcess.WELNOREN_HOME, other.toString())), frame[0]).run();
			assertFalse(Files.exists(other.resolve("VERSION")), "WelnoRen refused to close");
		} finally {
			preferences.removeNode();
			context.close();
		}
	}
}
