package org.welnoren.swing.jupar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.welnoren.jupar.DefaultUpdate;
import org.welnoren.jupar.Update;
import org.welnoren.jupar.checker.Checker;
import org.welnoren.jupar.checker.DefaultChecker;
import org.welnoren.jupar.process.DefaultProcess;
import org.welnoren.swing.jupar.process.ProcessRunnable;

/** The update process, run the way UpdateUtils runs it, against the local update source. */
class UpdateJobTest {

	@Test
	void downloadsClosesAndAppliesTheSnapshot(@TempDir Path home, @TempDir Path other) throws Exception {
		Preferences preferences = Preferences.userRoot().node("org/welnoren/jupar-test");
		JFrame owner = new JFrame();
		try {
			Update update = new DefaultUpdate(preferences);
			assertFalse(new DefaultChecker(update.getUrl(), "1.0.0-SNAPSHOT").isUpdatable(update.isCheckSnapshot()),
					"no newer release is offered");
			update.setCheckSnapshot(true);
			Checker checker = new DefaultChecker(update.getUrl(), "1.0.0-SNAPSHOT");
			assertTrue(checker.isUpdatable(update.isCheckSnapshot()));

			List<String> steps = new ArrayList<String>();
			DefaultProcess process = new DefaultProcess(update, checker, e -> true,
					Collections.singletonMap(DefaultProcess.WELNOREN_HOME, home.toString()));
			process.addPropertyChangeListener(evt -> {
				if (Boolean.TRUE.equals(evt.getNewValue())) {
					steps.add(evt.getPropertyName());
				}
			});
			new ProcessRunnable(process, owner).run();
			assertEquals(List.of("downloading", "closing", "updating"), steps);
			assertEquals("1.0.1-SNAPSHOT", Files.readString(home.resolve("VERSION")).trim());

			new ProcessRunnable(new DefaultProcess(update, checker, e -> false,
					Collections.singletonMap(DefaultProcess.WELNOREN_HOME, other.toString())), owner).run();
			assertFalse(Files.exists(other.resolve("VERSION")), "WelnoRen refused to close");
		} finally {
			preferences.removeNode();
			owner.dispose();
		}
	}
}
