/*
 * Reuses the single-package panel's bind with the combined flag and the joined names, so one panel
 * covers all packages.
 */
package org.util.swing.r2.packages.multi;

import org.util.swing.r2.packages.JPanelRPackageInstalling;

public class JPanelRPackagesInstalling extends JPanelRPackageInstalling {

	public void bindRPackagesInstallingAdapter(RPackagesInstallingAdapter rPackagesInstallingAdapter) {
		bind(rPackagesInstallingAdapter.isInstallingModel(), rPackagesInstallingAdapter.getNameModel());
	}
}
