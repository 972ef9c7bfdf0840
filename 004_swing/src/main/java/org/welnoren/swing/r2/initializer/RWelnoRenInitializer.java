/*
 * Brings R up at start-up. It locates R, registers it as the "R" bean and rejects versions below
 * 3.6. Then it either hands installation to an RWelnoRenPackagesInstaller thread, or starts an
 * already installed engine directly and loads the modules. While that thread runs, a modal dialog
 * shows a JPanelRWelnoRen bound to the shared RWelnoRen through an adapter. An RException gets a
 * panel built by a visitor, any other exception gets a plain text dialog, and the initialized flag
 * is set in every outcome.
 */
package org.welnoren.swing.r2.initializer;

import java.awt.Window;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.r2.RWelnoRen;
import org.welnoren.r2.exception.RMinimumVersionException;
import org.welnoren.r2.packages.install.DefaultRWelnoRenPackagesInstallable;
import org.welnoren.r2.packages.install.RWelnoRenPackagesInstallable;
import org.welnoren.r2.packages.install.RWelnoRenPackagesUtils;
import org.welnoren.swing.r2.DefaultRWelnoRenAdapter;
import org.welnoren.swing.r2.JPanelRWelnoRen;
import org.welnoren.swing.r2.RWelnoRenAdapter;
import org.welnoren.swing.r2.exception.JPanelRWelnoRenException;
import org.rosuda.REngine.REngine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.util.application.version.VersionUtils;
import org.util.lang.environment.EnvironmentUtils;
import org.util.lang.property.JavaPropertyUtils;
import org.util.lang.property.OSPropertyUtils;
import org.util.lang.property.UserPropertyUtils;
import org.util.r2.R;
import org.util.r2.ROutputUtils;
import org.util.r2.exception.RException;
import org.util.r2.getter.RGetter;
import org.util.r2.getter.RGetterUtils;
import org.util.r2.module.RModule;
import org.util.r2.packages.rengine.REnginePackage;
import org.util.r2.property.RProperty;
import org.util.spring.BeanProvider;
import org.util.swing.r2.getter.windows.exception.RWindowsComponentGetterExceptionVisitor;

public class RWelnoRenInitializer implements Runnable {

	private final Window parentWindow;
	private final RWelnoRen rWelnoRen;
	private final boolean packagesInstallEnabled;

	private static final Logger LOGGER = LoggerFactory.getLogger(RWelnoRenInitializer.class);
	
	private final static String R_MINIMUM_VERSION = "3.6";
	
	/**
	 * Compares the version R reports with the minimum. "3.5.2" is below "3.6", so an
	 * RMinimumVersionException is thrown before any panel or engine is created. The outputStream
	 * argument is not used here.
	 */
	private static void checkRVersion(R r, OutputStream outputStream) throws Exception, IOException {
		String rVersion =
				r.getProperty(RProperty.R_VERSION);
		if (VersionUtils.isLessThanVersion(rVersion, R_MINIMUM_VERSION)) {
			throw new RMinimumVersionException(R_MINIMUM_VERSION);
		}
	}
	
	@Override
	public void run() {
		OutputStream outputStream = rWelnoRen.getOutputStreamModel();
		try {
			/* Initialize R */
			ROutputUtils.outputStartingR(LOGGER, outputStream);
			LOGGER.info("R packages install enabled = {}", this.packagesInstallEnabled);
			/* R */
			RGetter rGetter = RGetterUtils.getRGetter();
			R r = rGetter.getR();
			// The bean is registered before the version check, so it exists even when the version
			// is then rejected.
			BeanProvider.registerSingleton("R", r);
			checkRVersion(r, outputStream);
			JPanelRWelnoRen panelRWelnoRen = new JPanelRWelnoRen();
			RWelnoRenAdapter rWelnoRenAdapter = new DefaultRWelnoRenAdapter(rWelnoRen);
			panelRWelnoRen.bindRWelnoRenAdapter(rWelnoRenAdapter);
			RWelnoRenPackagesInstallable packagesInstallable =
					new DefaultRWelnoRenPackagesInstallable(r, rWelnoRen.getRPackages());
			// The && short-circuits. With installing disabled, isInstallable is never called, and
			// the code falls through to starting an existing installation.
			if (packagesInstallEnabled && packagesInstallable.isInstallable()) {
				Thread installREnginePackageThread = new Thread(
						new RWelnoRenPackagesInstaller(parentWindow, rWelnoRen));
				installREnginePackageThread.start();
				// Blocks this thread until the user closes the dialog while the installer thread
				// works in parallel. The panel is bound to the same RWelnoRen the installer uses.
				JOptionPane.showMessageDialog(parentWindow, panelRWelnoRen, "R", JOptionPane.PLAIN_MESSAGE);
			} else {
				/* Are REnginePackage and R packages installed? */
				if (RWelnoRenPackagesUtils.isRPackageInstalledWithDependencies(packagesInstallable, rWelnoRen.getREnginePackage())) {
					/* Start R Engine */				
					REnginePackage rEnginePackage = rWelnoRen.getREnginePackage();
					// Reached only when the engine package and the R packages are already
					// installed with their dependencies, so no install step comes before the
					// engine start.
					rEnginePackage.startREngine(outputStream);
					REngine rEngine = rEnginePackage.getREngine();
					BeanProvider.registerSingleton("rEngine", rEngine);
					/* Load R modules */
					List<RModule> unloadedRModules =
							RWelnoRenInitializerUtils.loadRWelnoRenModules(rWelnoRen);
					/*
					* Output R initialization
					*/
					RWelnoRenInitializerUtils.outputRWelnoRenInitialization(parentWindow, LOGGER,
							unloadedRModules, outputStream);
				} else {
					// Nothing usable is installed and installing is off or impossible. The same
					// localized error text serves as both the first message line and the title.
					JOptionPane.showMessageDialog(parentWindow,
							String.format("%s\n%s",
								WelnorenLocale.getWelnorenString("ErrorStartingR.text"),
								WelnorenLocale.getWelnorenString("SomeWelnoRenOperationsWillBeDisabled.text")),
								WelnorenLocale.getWelnorenString("ErrorStartingR.text"),
							JOptionPane.ERROR_MESSAGE);
				}				
			}
		} catch (RException e) {
			// Logs and writes the failure, then exposes the exception as the "rException" bean
			// before the panel is built.
			ROutputUtils.outputStartingRFailed(LOGGER, (Exception) e, outputStream);
			BeanProvider.registerSingleton("rException", e);
			RWindowsComponentGetterExceptionVisitor rWindowsComponentGetterExceptionVisitor = 
					new RWindowsComponentGetterExceptionVisitor();
			// The visitor chooses a component for the concrete exception. getComponent is read
			// only after accept has run, so the two calls must stay in this order.
			e.accept(rWindowsComponentGetterExceptionVisitor);
			JPanelRWelnoRenException panel = new JPanelRWelnoRenException(rWindowsComponentGetterExceptionVisitor.getComponent());
			JOptionPane.showMessageDialog(parentWindow,
					panel,
					WelnorenLocale.getWelnorenString("ErrorStartingR.text"),
					JOptionPane.ERROR_MESSAGE);
		} catch (Exception e) {
			// Shows the exception message followed by the notice that some operations will be
			// disabled.
			ROutputUtils.outputStartingRFailed(LOGGER, e, outputStream);
			JOptionPane.showMessageDialog(parentWindow,
					String.format("%s\n%s", e.getMessage(), WelnorenLocale
							.getWelnorenString("SomeWelnoRenOperationsWillBeDisabled.text")),
					WelnorenLocale.getWelnorenString("ErrorStartingR.text"),
					JOptionPane.ERROR_MESSAGE);
		} finally {
			// This runs on every path, including after the user closes the installer dialog.
			rWelnoRen.setInitialized(true);
		}
	}

	/**
	 * Logs the date plus OS, Java, user and environment details once, when the object is built.
	 * The environment map is only logged and is not kept in a field.
	 */
	public RWelnoRenInitializer(
			Window aParentWindow,
			RWelnoRen aRWelnoRen,
			Map<String, String> aEnvironment,
			boolean aPackagesInstallEnabled) {
		parentWindow = aParentWindow;
		rWelnoRen = aRWelnoRen;
		packagesInstallEnabled = aPackagesInstallEnabled;
		/* Log system information */
		LOGGER.info("date = {}", new Date());
		OSPropertyUtils.logInfoOSProperties(LOGGER);
		JavaPropertyUtils.logInfoJavaProperties(LOGGER);
		UserPropertyUtils.logInfoUserProperties(LOGGER);
		EnvironmentUtils.logInfoJavaEnvironment(LOGGER, aEnvironment);
	}

}
