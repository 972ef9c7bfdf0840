package org.welnoren.r2.packages.install;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.util.r2.R;
import org.util.r2.packages.RPackage;
import org.util.r2.packages.exception.RPackageException;

/**
 * Installs the missing packages and the missing dependencies of the others, from the package
 * repository setting into R_LIBS_USER, then knows what is installed. A package that fails is left
 * out, to be reported.
 */
public class DefaultRWelnoRenPackagesInstall extends DefaultRWelnoRenPackagesInstallable {

	public DefaultRWelnoRenPackagesInstall(R r, List<RPackage> rPackages, OutputStream outputStream)
			throws IOException {
		super(r, rPackages);
		if (isInstallable()) {
			for (RPackage rPackage : rPackages) {
				try {
					if (!isInstalled(rPackage)) {
						rPackage.install(outputStream);
					} else if (!isDependenciesInstalled(rPackage)) {
						rPackage.installDependencies(outputStream);
					}
				} catch (RPackageException e) {
					outputStream.write(String.format("%s\n", e.getMessage()).getBytes());
				}
			}
			updateStatus();
		}
	}
}
