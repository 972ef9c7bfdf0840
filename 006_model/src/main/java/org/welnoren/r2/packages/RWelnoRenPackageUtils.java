/*
 * Filters R packages down to those that need installation work.
 */
package org.welnoren.r2.packages;

import com.google.common.collect.ImmutableList;

import java.util.List;

import org.util.r2.packages.RPackage;

public class RWelnoRenPackageUtils {

	/**
	 * True when the package itself is missing or it reports a missing dependency.
	 */
	public static boolean isRWelnoRenPackageInstallable(RPackage rPackage) {
		return !rPackage.isInstalled() || !rPackage.isDependenciesInstalled();
	}

	public static List<RPackage> getInstallableRWelnoRenPackages(List<RPackage> rPackages) {
		return rPackages.stream().filter(RWelnoRenPackageUtils::isRWelnoRenPackageInstallable)
				.collect(ImmutableList.toImmutableList());
	}
}
