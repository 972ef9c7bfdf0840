/*
 * Runs R start-up as a Runnable. It checks whether the engine package is installed. If it is, the
 * code starts the engine, registers it as the "rEngine" singleton, loads the modules and collects
 * the missing packages and dependencies for one report. If it is not, only the missing packages
 * are reported, with empty dependency and module lists. Any exception is written to the output
 * stream and shown in an error dialog, and initialized is then set to true in every case.
 */
package org.welnoren.swing.r2.initializer;

import com.google.common.collect.ImmutableList;

import java.awt.Window;
import java.io.OutputStream;
import java.util.List;

import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.r2.RWelnoRen;
import org.welnoren.r2.packages.install.DefaultRWelnoRenPackagesInstall;
import org.welnoren.r2.packages.install.RWelnoRenPackagesUtils;
import org.rosuda.REngine.REngine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.util.r2.R;
import org.util.r2.ROutputUtils;
import org.util.r2.module.RModule;
import org.util.r2.packages.RPackage;
import org.util.r2.packages.rengine.REnginePackage;
import org.util.spring.BeanProvider;

/**
 * Runnable that checks for the R engine package, starts the engine, loads the WelnoRen R modules and
 * reports missing packages, then always marks rWelnoRen as initialized.
 */
public class RWelnoRenPackagesInstaller implements Runnable {

	private final Window parentWindow;
	private final RWelnoRen rWelnoRen;
	
	private static final Logger LOGGER = LoggerFactory
			.getLogger(RWelnoRenPackagesInstaller.class);

	@Override
	public void run() {
		// Fetched before the try so that the catch block can write the failure to the same stream.
		OutputStream outputStream = rWelnoRen.getOutputStreamModel();
		try {
			R r = BeanProvider.getBean("R", R.class);
			DefaultRWelnoRenPackagesInstall packagesInstall = new DefaultRWelnoRenPackagesInstall(r, rWelnoRen.getRPackages(), outputStream);
			/*
			 * Is REnginePackge installed?
			 */
			boolean isREnginePackageInstalled = RWelnoRenPackagesUtils.isRPackageInstalled(packagesInstall, rWelnoRen.getREnginePackage());
			if (isREnginePackageInstalled) {
				/*
				 * Start REngine and register it
				 */
				REnginePackage rEnginePackage = rWelnoRen.getREnginePackage();
				rEnginePackage.startREngine(outputStream);
				REngine rEngine = rEnginePackage.getREngine();
				// Registered only after startREngine, so the bean holds the engine that was
				// started on the line before.
				BeanProvider.registerSingleton("rEngine", rEngine);
				/*
				 * Load offered WelnoRen R modules...
				 */
				List<RModule> unloadedRModules = RWelnoRenInitializerUtils
						.loadRWelnoRenModules(rWelnoRen);
				/*
				 * Calculate not installed packages...
				 */
				List<RPackage> uninstalledRPackages = RWelnoRenPackagesUtils
						.getUninstalledRPackages(packagesInstall, rWelnoRen
								.getRPackages());
				// Dependencies are collected only in this branch; the other branch passes empty
				// lists for dependencies and modules.
				List<RPackage> uninstalledRPackagesDependencies = RWelnoRenPackagesUtils
						.getUninstalledRPackagesDependencies(packagesInstall, rWelnoRen
								.getRPackages());
				/*
				 * Output initialization report...
				 */
				RWelnoRenInitializerUtils.outputRWelnoRenInitialization(parentWindow,
						LOGGER, uninstalledRPackages,
						uninstalledRPackagesDependencies, unloadedRModules,
						outputStream);
			} else {
				/*
				 * Calculate not installed packages...
				 */
				List<RPackage> uninstalledRPackages = RWelnoRenPackagesUtils
						.getUninstalledRPackages(packagesInstall, rWelnoRen
								.getRPackages());
				/*
				 * Output initialization report...
				 */
				RWelnoRenInitializerUtils.outputRWelnoRenInitialization(parentWindow,
						LOGGER, uninstalledRPackages, ImmutableList.<RPackage>of(),
						ImmutableList.<RModule>of(), outputStream);
			}
		} catch (Exception e) {
			// If the exception has no message, String.format prints "null" on the first line of
			// the dialog text.
			ROutputUtils.outputStartingRFailed(LOGGER, e, outputStream);
			String errorMessage = String.format("%s\n%s", e.getMessage(),
					WelnorenLocale
							.getWelnorenString("SomeWelnoRenOperationsWillBeDisabled.text"));
			JOptionPane
					.showMessageDialog(
							parentWindow,
							errorMessage,
							WelnorenLocale.getWelnorenString("ErrorStartingR.text"),
							JOptionPane.ERROR_MESSAGE);
		} finally {
			// Runs on both success and failure, so the initializing panel bound to this property
			// is hidden either way.
			rWelnoRen.setInitialized(true);
		}
	}

	/**
	 * Keeps the given references as they are; the window becomes the parent of the error dialog.
	 */
	public RWelnoRenPackagesInstaller(final Window parentWindow, final RWelnoRen rWelnoRen) {
		this.parentWindow = parentWindow;
		this.rWelnoRen = rWelnoRen;
	}
}
