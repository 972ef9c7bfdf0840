/*
 * Start-up sequence marked @Deprecated that requires R 3.5 and logs the system details inside run
 * rather than in the constructor. After locating R, registering it and checking the version, it
 * does one of two things. It may hand the whole sequence to an RWelnoRenEnginePackageInstaller
 * thread. Otherwise it starts the engine itself and, when installing is enabled, runs the
 * old-package commands in R and passes any installable packages to an
 * RWelnoRenPackagesInstallerDeprecated thread. Paths that start no worker thread load the modules
 * and report right here. Failures are handled as in RWelnoRenInitializer, and the initialized flag
 * is set in all cases.
 */
package org.welnoren.swing.r2.initializer;

import com.google.common.collect.ImmutableList;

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
import org.welnoren.r2.packages.RWelnoRenPackageUtils;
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
import org.util.r2.packages.RPackage;
import org.util.r2.packages.manager.RPackageManagerCmdUtils;
import org.util.r2.packages.rengine.REnginePackage;
import org.util.r2.property.RProperty;
import org.util.r2.rengine.REngineUtils;
import org.util.spring.BeanProvider;
import org.util.swing.r2.getter.windows.exception.RWindowsComponentGetterExceptionVisitor;

@Deprecated
public class RWelnoRenInitializerDeprecated implements Runnable {

	private final Window parentWindow;
	private final RWelnoRen rWelnoRen;
	/**
	 * Stored only so that run can log it.
	 */
	private final Map<String, String> environment;
	private final boolean packagesInstallEnabled;

	private static final Logger LOGGER = LoggerFactory.getLogger(RWelnoRenInitializerDeprecated.class);
	
	/**
	 * Lower than the "3.6" required by RWelnoRenInitializer.
	 */
	private final static String R_MINIMUM_VERSION = "3.5";
	
	/**
	 * Throws RMinimumVersionException when R reports a version below 3.5. "3.4.4" fails and
	 * "3.5.1" passes.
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
			/* Log system information */
			LOGGER.info("date = {}", new Date());
			ROutputUtils.outputStartingR(LOGGER, outputStream);
			OSPropertyUtils.logInfoOSProperties(LOGGER);
			JavaPropertyUtils.logInfoJavaProperties(LOGGER);
			UserPropertyUtils.logInfoUserProperties(LOGGER);
			// The environment map stored by the constructor is read only here.
			EnvironmentUtils.logInfoJavaEnvironment(LOGGER, environment);
			LOGGER.info("R packages install enabled = {}", this.packagesInstallEnabled);
			/* R */
			RGetter rGetter = RGetterUtils.getRGetter();
			R r = rGetter.getR();
			BeanProvider.registerSingleton("R", r);
			// Runs before any panel or engine exists, so an R version that is too old stops the
			// sequence without starting anything.
			checkRVersion(r, outputStream);
			JPanelRWelnoRen panelRWelnoRen = new JPanelRWelnoRen();
			RWelnoRenAdapter rWelnoRenAdapter = new DefaultRWelnoRenAdapter(rWelnoRen);
			panelRWelnoRen.bindRWelnoRenAdapter(rWelnoRenAdapter);
			REnginePackage rEnginePackage = rWelnoRen.getREnginePackage();
			// If installable, RWelnoRenEnginePackageInstaller runs the whole sequence: dependencies,
			// engine, packages and modules.
			if (packagesInstallEnabled && RWelnoRenPackageUtils.isRWelnoRenPackageInstallable(rEnginePackage)) {
				Thread installREnginePackageThread = new Thread(
						new RWelnoRenEnginePackageInstaller(parentWindow, rWelnoRen));
				installREnginePackageThread.start();
				// Blocks until the user closes the dialog. This thread then reaches its own
				// finally block independently of the installer thread, which sets the same flag
				// itself.
				JOptionPane.showMessageDialog(parentWindow, panelRWelnoRen, "R", JOptionPane.PLAIN_MESSAGE);
			} else {
				/* Start R Engine */				
				rEnginePackage.startREngine(outputStream);
				// Valid only after the startREngine call above. That start has no install step, so
				// this branch relies on the engine package already being present.
				REngine rEngine = rEnginePackage.getREngine();
				BeanProvider.registerSingleton("rEngine", rEngine);	
				/* Load R packages */
				if (packagesInstallEnabled) {
					// Evaluates, in the started engine, a command built from the user library path
					// and the CRAN repository. It has to follow the engine start and come before
					// the remove command below.
					REngineUtils.parseAndEval(rEngine, RPackageManagerCmdUtils.assignOldPackagesCmd(
							r.getProperty(RProperty.R_LIBS_USER),
							"https://cran.r-project.org"
							));
					// The installable packages are determined between the assign and remove
					// commands. An empty result skips the installer thread and loads the modules
					// here instead.
					List<RPackage> rInstallablePackages =
							ImmutableList.copyOf(RWelnoRenPackageUtils.getInstallableRWelnoRenPackages(rWelnoRen.getRPackages()));
					// Pairs with the assign command above. Both run in R whether or not any
					// package turns out to be installable.
					REngineUtils.parseAndEval(rEngine, RPackageManagerCmdUtils.removeOldPackagesCmd());
					if (!rInstallablePackages.isEmpty()) {
						// The worker gets the immutable list computed here, while this thread
						// blocks on the modal panel.
						Thread loadRPackagesThread = new Thread(
								new RWelnoRenPackagesInstallerDeprecated(parentWindow, rWelnoRen, rInstallablePackages));
						loadRPackagesThread.start();
						JOptionPane.showMessageDialog(parentWindow, panelRWelnoRen, "R", JOptionPane.PLAIN_MESSAGE);
					} else {
						/* Load R modules */
						List<RModule> unloadedRModules =
								RWelnoRenInitializerUtils.loadRWelnoRenModules(rWelnoRen);
						/*
						* Output R initialization
						*/
						RWelnoRenInitializerUtils.outputRWelnoRenInitialization(parentWindow, LOGGER,
								unloadedRModules, outputStream);
					}
				} else {
					/* Load R modules */
					List<RModule> unloadedRModules =
							RWelnoRenInitializerUtils.loadRWelnoRenModules(rWelnoRen);
					/*
					* Output R initialization
					*/
					RWelnoRenInitializerUtils.outputRWelnoRenInitialization(parentWindow, LOGGER,
							unloadedRModules, outputStream);
				}
			}
		} catch (RException e) {
			// Writes the failure, registers the "rException" bean and shows the component the
			// visitor picks, as the newer initializer does.
			ROutputUtils.outputStartingRFailed(LOGGER, (Exception) e, outputStream);
			BeanProvider.registerSingleton("rException", e);
			RWindowsComponentGetterExceptionVisitor rWindowsComponentGetterExceptionVisitor = 
					new RWindowsComponentGetterExceptionVisitor();
			e.accept(rWindowsComponentGetterExceptionVisitor);
			JPanelRWelnoRenException panel = new JPanelRWelnoRenException(rWindowsComponentGetterExceptionVisitor.getComponent());
			JOptionPane.showMessageDialog(parentWindow,
					panel,
					WelnorenLocale.getWelnorenString("ErrorStartingR.text"),
					JOptionPane.ERROR_MESSAGE);
		} catch (Exception e) {
			// Any other exception shows its message together with the notice that some operations
			// will be disabled.
			ROutputUtils.outputStartingRFailed(LOGGER, e, outputStream);
			JOptionPane.showMessageDialog(parentWindow,
					String.format("%s\n%s", e.getMessage(), WelnorenLocale
							.getWelnorenString("SomeWelnoRenOperationsWillBeDisabled.text")),
					WelnorenLocale.getWelnorenString("ErrorStartingR.text"),
					JOptionPane.ERROR_MESSAGE);
		} finally {
			// The flag is set on every path, including every branch that hands work to a worker
			// thread.
			rWelnoRen.setInitialized(true);
		}
	}

	/**
	 * Only stores its arguments. All logging waits until run is called.
	 */
	public RWelnoRenInitializerDeprecated(
			Window aParentWindow,
			RWelnoRen aRWelnoRen,
			Map<String, String> aEnvironment,
			boolean aPackagesInstallEnabled) {
		parentWindow = aParentWindow;
		rWelnoRen = aRWelnoRen;
		environment = aEnvironment;
		packagesInstallEnabled = aPackagesInstallEnabled;
	}

}
