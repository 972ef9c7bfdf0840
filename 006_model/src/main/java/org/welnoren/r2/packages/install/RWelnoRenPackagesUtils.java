/*
 * Sorts R packages by what an RWelnoRenPackagesInstallable reports: not installed, installed with
 * all dependencies, or installed with some dependency missing.
 */
package org.welnoren.r2.packages.install;

import com.google.common.collect.ImmutableList;

import java.util.List;

import org.util.r2.packages.RPackage;

public class RWelnoRenPackagesUtils {

	public static boolean isRPackageInstalled(RWelnoRenPackagesInstallable installable, RPackage rPackage) {
		return installable.isInstalled(rPackage);
	}

	public static boolean isRPackageInstalledWithDependencies(RWelnoRenPackagesInstallable installable,
			RPackage rPackage) {
		// True only when the package and all its dependencies are reported installed.
		return installable.isInstalled(rPackage) && installable.isDependenciesInstalled(rPackage);
	}

	public static List<RPackage> getUninstalledRPackages(RWelnoRenPackagesInstallable installable,
			List<RPackage> rPackages) {
		return rPackages.stream().filter(rPackage -> !installable.isInstalled(rPackage))
				.collect(ImmutableList.toImmutableList());
	}

	/**
	 * The installed packages some dependency of which is missing.
	 */
	public static List<RPackage> getUninstalledRPackagesDependencies(RWelnoRenPackagesInstallable installable,
			List<RPackage> rPackages) {
		// Only installed packages are kept, so the result never overlaps getUninstalledRPackages
		// for the same installable. A missing package whose dependencies are also missing appears
		// only in that other list.
		return rPackages.stream()
				.filter(rPackage -> installable.isInstalled(rPackage) && !installable.isDependenciesInstalled(rPackage))
				.collect(ImmutableList.toImmutableList());
	}
}
