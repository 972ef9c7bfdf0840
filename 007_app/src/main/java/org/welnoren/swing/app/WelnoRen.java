package org.welnoren.swing.app;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.welnoren.r.plugins.DefaultRWelnoRenPlugins;
import org.welnoren.r2.RWelnoRen;
import org.welnoren.swing.jupar.UpdateUtils;
import org.welnoren.swing.r2.initializer.RWelnoRenInitializer;

/**
 * Starts WelnoRen: the Metal look and feel (DataDirectoryUtils supports only Metal), the Spring
 * context, the main window, then the update check and R. The setting welnoren.r.install (true by
 * default) lets R install the R packages that are missing.
 */
public class WelnoRen {

	public static final String R_INSTALL_SETTING = "welnoren.r.install";

	/** The beans of the program, with the GeoTools and plugin parts. */
	public static AnnotationConfigApplicationContext createContext() {
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
		context.getEnvironment().setActiveProfiles("geotools", "pf4j");
		context.scan("org.welnoren", "org.util");
		context.refresh();
		return context;
	}

	/** Opens the main window, then checks for updates and starts R. */
	public static JFrameWelnoRen start(RWelnoRen rWelnoRen, boolean rPackagesInstallEnabled) throws Exception {
		JFrameWelnoRen[] frame = new JFrameWelnoRen[1];
		SwingUtilities.invokeAndWait(() -> {
			frame[0] = new JFrameWelnoRen(rWelnoRen);
			frame[0].setVisible(true);
		});
		UpdateUtils.checkWelnoRenUpdateAtStartup(frame[0], frame[0].getClose(), System.getenv());
		new RWelnoRenInitializer(frame[0], rWelnoRen, System.getenv(), rPackagesInstallEnabled).run();
		return frame[0];
	}

	public static void main(String[] args) throws Exception {
		UIManager.setLookAndFeel(new MetalLookAndFeel());
		createContext();
		start(new RWelnoRen(new DefaultRWelnoRenPlugins()),
				Boolean.parseBoolean(System.getProperty(R_INSTALL_SETTING, "true")));
	}
}
