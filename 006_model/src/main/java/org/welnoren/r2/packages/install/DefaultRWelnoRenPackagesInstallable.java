/*
 * Answers installation questions from one status map, fetched from R by name for all listed
 * packages at construction. updateStatus fetches the map again, so the answers reflect R only as
 * of the last fetch.
 */
package org.welnoren.r2.packages.install;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.util.r2.R;
import org.util.r2.packages.RPackage;
import org.util.r2.packages.RPackageUtils;

/**
 * The state of the packages, asked of R once.
 */
public class DefaultRWelnoRenPackagesInstallable implements RWelnoRenPackagesInstallable {

	protected final R r;
	protected final List<RPackage> rPackages;
	/**
	 * Keyed by package name; only names from rPackages have an entry.
	 */
	private Map<String, RPackageUtils.Status> status;

	public DefaultRWelnoRenPackagesInstallable(R r, List<RPackage> rPackages) throws IOException {
		this.r = r;
		this.rPackages = rPackages;
		updateStatus();
	}

	protected void updateStatus() throws IOException {
		status = RPackageUtils.getStatus(r, rPackages.stream().map(RPackage::getName).collect(Collectors.toList()));
	}

	@Override
	public boolean isInstallable() {
		return rPackages.stream().anyMatch(rPackage -> !isDependenciesInstalled(rPackage));
	}

	@Override
	public boolean isInstalled(RPackage rPackage) {
		return status.get(rPackage.getName()).installed();
	}

	@Override
	public boolean isDependenciesInstalled(RPackage rPackage) {
		return status.get(rPackage.getName()).dependenciesInstalled();
	}
}
