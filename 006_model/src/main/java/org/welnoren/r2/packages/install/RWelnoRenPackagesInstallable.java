package org.welnoren.r2.packages.install;

import org.util.r2.packages.RPackage;

/**
 * What is installed of a list of R packages.
 */
public interface RWelnoRenPackagesInstallable {

	/**
	 * Some package is missing, or some dependency of one.
	 */
	boolean isInstallable();

	boolean isInstalled(RPackage rPackage);

	boolean isDependenciesInstalled(RPackage rPackage);
}
