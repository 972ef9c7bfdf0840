/*
 * Two tests of the R initializer, each in a fresh Spring context from RTestSupport. The first
 * starts R through RTestSupport.startR, which skips the test when R is missing. It then checks the
 * registered beans, the enabled modules and an R function, and opens the R dialog through the
 * action. The second points the R setting at an executable that does not exist and checks the
 * error dialog and the registered exception. Dialogs are read back and closed by a Swing timer,
 * which must be started before the code that shows them and stopped afterwards.
 */
package org.welnoren.swing.r2.initializer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;
import org.rosuda.REngine.REngine;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.util.r2.R;
import org.util.r2.exception.RException;
import org.util.r2.exception.RNotFoundException;
import org.util.r2.getter.RGetterUtils;
import org.util.r2.module.RModule;
import org.util.spring.BeanProvider;
import org.util.swing.SwingUtilities;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.r2.RWelnoRen;
import org.welnoren.swing.r2.action.RWelnoRenAction;

class RWelnoRenInitializerTest {

	@Test
	void startsRRegistersItAndLoadsTheModules() throws Exception {
		try (AnnotationConfigApplicationContext context = RTestSupport.createContext()) {
			RWelnoRen rWelnoRen = new RWelnoRen();
			REngine rEngine = RTestSupport.startR(rWelnoRen);
			try {
				assertNotNull(BeanProvider.getBean("R", R.class));
				assertNotNull(rEngine);
				assertTrue(rWelnoRen.isInitialized());
				assertTrue(rWelnoRen.getRModules().stream().allMatch(RModule::isEnabled));
				assertEquals("function", rEngine.parseAndEval("class(welnoren_variogram)").asString());
				// the R dialog (Options > R) shows the R output
				List<String> dialogs = new ArrayList<>();
				// The timer must be running before the action, so that the dialog the action shows
				// is recorded and closed. If the dialog holds up actionPerformed, disposing it
				// lets the call return.
				Timer closer = getDialogCloser(dialogs);
				closer.start();
				new RWelnoRenAction(rWelnoRen).actionPerformed(new ActionEvent(new JButton(), 0, null));
				closer.stop();
				assertEquals(1, dialogs.size());
				// Each record starts with the dialog title followed by a newline, so this checks
				// that the title is exactly "R".
				assertTrue(dialogs.get(0).startsWith("R\n"));
				assertTrue(dialogs.get(0).contains("R successfully started"));
			} finally {
				// Stops the Rserve engine in finally, so that a failed assertion does not leave R
				// running on the port chosen in startR.
				RTestSupport.stopR(rWelnoRen);
			}
		}
	}

	/**
	 * Closes the dialogs shown, keeping their title and the text of their text areas.
	 */
	private static Timer getDialogCloser(List<String> dialogs) {
		// Fires every 100 ms on the Swing event thread. A dialog is disposed right after it is
		// recorded, so it is no longer showing on the next tick and is recorded only once; that is
		// what makes the size checks of 1 meaningful.
		return new Timer(100, e -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					// Record format: the title, a newline, then the texts of all JTextAreas in the
					// dialog joined by newlines.
					dialogs.add(((JDialog) window).getTitle() + "\n" + SwingUtilities
							.getAllComponents((JDialog) window, JTextArea.class).stream().map(JTextArea::getText)
							.collect(Collectors.joining("\n")));
					window.dispose();
				}
			}
		});
	}

	@Test
	void withoutRShowsWhyAndRegistersTheException() throws Exception {
		List<String> dialogs = new ArrayList<>();
		Timer closer = getDialogCloser(dialogs);
		// Setting R to a missing path makes the initializer fail to find R. The property is
		// cleared in finally so that later tests find the real R again.
		System.setProperty(RGetterUtils.R_SETTING, "/nonexistent/bin/R");
		try (AnnotationConfigApplicationContext context = RTestSupport.createContext()) {
			RWelnoRen rWelnoRen = new RWelnoRen();
			closer.start();
			// The initializer is called directly, without RTestSupport.assumeR, so this test also
			// runs on machines without R.
			new RWelnoRenInitializer(null, rWelnoRen, Map.of(), false).run();
			assertEquals(1, dialogs.size());
			assertTrue(dialogs.get(0).startsWith(WelnorenLocale.getWelnorenString("ErrorStartingR.text") + "\n"));
			assertTrue(dialogs.get(0).contains("apt-get install r-base-core"));
			assertTrue(BeanProvider.getBean("rException", RException.class) instanceof RNotFoundException);
			assertNull(BeanProvider.getBean("rEngine", REngine.class));
			// The initializer counts as done even though R failed.
			assertTrue(rWelnoRen.isInitialized());
		} finally {
			closer.stop();
			System.clearProperty(RGetterUtils.R_SETTING);
		}
	}
}
