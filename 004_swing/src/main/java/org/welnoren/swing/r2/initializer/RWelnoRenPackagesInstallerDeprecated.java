/*
 * Older initializer that, for each package in a fixed list, installs its dependencies and then the
 * package, gathering failures into two lists. It then loads the modules and reports everything. It
 * never checks for or starts an engine. Errors and the final initialized flag are handled just as
 * in the newer installer.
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.util.r2.ROutputUtils;
import org.util.r2.module.RModule;
import org.util.r2.packages.RPackage;

@Deprecated
public class RWelnoRenPackagesInstallerDeprecated implements Runnable {

	private final Window parentWindow;
	private final RWelnoRen rWelnoRen;
	private final List<RPackage> rPackages;
	
	private static final Logger LOGGER = LoggerFactory
			.getLogger(RWelnoRenPackagesInstallerDeprecated.class);

	public RWelnoRenPackagesInstallerDeprecated(final Window parentWindow, final RWelnoRen rWelnoRen, final Iterable<RPackage> rPackages) {
		this.parentWindow = parentWindow;
		this.rWelnoRen = rWelnoRen;
		// Copied at construction, so later changes to the caller's collection do not affect run;
		// Guava's copyOf throws if any element is null.
		this.rPackages = ImmutableList.copyOf(rPackages);
	}

	@Override
	public void run() {
		OutputStream outputStream = rWelnoRen.getOutputStreamModel();
		try {
			// These lists start empty and are handed to the install calls below, and their
			// contents afterwards are what the report shows.
			List<RPackage> uninstalledRPackages = Lists.newArrayList();
			List<RPackage> uninstalledRPackagesDependencies = Lists.newArrayList();
			for (RPackage geofisrPackage : rPackages) {
				// For each package, its dependencies are handled before the package itself.
				RWelnoRenInitializerUtils.installRWelnoRenPackageDependencies(
						geofisrPackage, uninstalledRPackagesDependencies,
						outputStream);
				RWelnoRenInitializerUtils.installRWelnoRenPackage(geofisrPackage, uninstalledRPackages,
						outputStream);
			}
			// Modules load only after every package in the list has been processed.
			List<RModule> unloadedRModules = RWelnoRenInitializerUtils.loadRWelnoRenModules(rWelnoRen);
			RWelnoRenInitializerUtils.outputRWelnoRenInitialization(parentWindow, LOGGER, uninstalledRPackages, uninstalledRPackagesDependencies, unloadedRModules, outputStream);
		} catch (Exception e) {
			ROutputUtils.outputStartingRFailed(LOGGER, e, outputStream);
			String errorMessage = String.format("%s\n%s", e.getMessage(), WelnorenLocale.getWelnorenString("SomeWelnoRenOperationsWillBeDisabled.text"));
			JOptionPane.showMessageDialog(parentWindow, errorMessage, WelnorenLocale.getWelnorenString("ErrorStartingR.text"), JOptionPane.ERROR_MESSAGE);
		} finally {
			rWelnoRen.setInitialized(true);
		}
	}
}
