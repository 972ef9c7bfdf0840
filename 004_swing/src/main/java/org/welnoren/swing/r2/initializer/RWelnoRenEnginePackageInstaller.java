/*
 * Runs the full R start-up on a worker thread. It installs the engine package with its
 * dependencies, starts the R engine and registers it as the "rEngine" bean. It then installs each
 * installable package, loads the modules and reports the result. Package and dependency failures
 * are collected into lists instead of stopping the run, so a failing package still lets the rest
 * install. Any other exception ends the run with a failure dialog.
 */
package org.welnoren.swing.r2.initializer;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.awt.Window;
import java.io.OutputStream;
import java.util.List;

import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.r2.RWelnoRen;
import org.welnoren.r2.packages.RWelnoRenPackageUtils;
import org.rosuda.REngine.REngine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.util.r2.ROutputUtils;
import org.util.r2.module.RModule;
import org.util.r2.packages.RPackage;
import org.util.r2.packages.rengine.REnginePackage;
import org.util.spring.BeanProvider;

public class RWelnoRenEnginePackageInstaller implements Runnable {

	private final Window parentWindow;
	private final RWelnoRen rWelnoRen;
	
	private static final Logger LOGGER =
			LoggerFactory.getLogger(RWelnoRenEnginePackageInstaller.class);
	
	@SuppressWarnings("unchecked")
	@Override
	public void run() {		
		OutputStream outputStream = rWelnoRen.getOutputStreamModel();
		try {
			/* Start R Engine */				
			REnginePackage rEnginePackage = rWelnoRen.getREnginePackage();
			// This overload throws instead of collecting, so a dependency failure of the engine
			// package sends the whole run to the catch block. Dependencies are installed only when
			// the package is already installed and its dependencies are not.
			RWelnoRenInitializerUtils.installRWelnoRenPackageDependencies(rEnginePackage, outputStream);
			rEnginePackage.install(outputStream);
			rEnginePackage.startREngine(outputStream);
			REngine rEngine = rEnginePackage.getREngine();
			BeanProvider.registerSingleton("rEngine", rEngine);			
			/* Install R packages */			
			List<RPackage> uninstalledRPackages =
					Lists.newArrayList();
			List<RPackage> uninstalledRPackagesDependencies =
					Lists.newArrayList();
			List<RPackage> rInstallablePackages =
					ImmutableList.copyOf(RWelnoRenPackageUtils.getInstallableRWelnoRenPackages(rWelnoRen.getRPackages()));
			// Dependencies go before the package itself. Each call records failures in its own
			// list, so one package can end up in both lists.
			for (RPackage rWelnoRenPackage : rInstallablePackages) {
				RWelnoRenInitializerUtils.installRWelnoRenPackageDependencies(rWelnoRenPackage, uninstalledRPackagesDependencies, outputStream);
				RWelnoRenInitializerUtils.installRWelnoRenPackage(rWelnoRenPackage, uninstalledRPackages, outputStream);
			}
			/* Load R modules */
			List<RModule> unloadedRModules =
					RWelnoRenInitializerUtils.loadRWelnoRenModules(rWelnoRen);
			/*
			* Output R initialization
			*/
			RWelnoRenInitializerUtils.outputRWelnoRenInitialization(parentWindow, LOGGER,
					uninstalledRPackages, uninstalledRPackagesDependencies, unloadedRModules, outputStream);
		} catch (Exception e) {
			// Reached for any failure not collected into the lists, including engine start. The
			// dialog shows the exception message followed by the notice that some operations will
			// be disabled.
			ROutputUtils.outputStartingRFailed(LOGGER, e, outputStream);
			JOptionPane.showMessageDialog(parentWindow,
					String.format("%s\n%s", e.getMessage(), WelnorenLocale
							.getWelnorenString("SomeWelnoRenOperationsWillBeDisabled.text")),
					WelnorenLocale.getWelnorenString("ErrorStartingR.text"),
					JOptionPane.ERROR_MESSAGE);
		} finally {
			// This runs on success and failure alike, so the flag marks that start-up finished,
			// not that it succeeded.
			rWelnoRen.setInitialized(true);
		}
	}

	public RWelnoRenEnginePackageInstaller(Window aParentWindow, RWelnoRen aRWelnoRen) {
		parentWindow = aParentWindow;
		rWelnoRen = aRWelnoRen;
	}
	
}
