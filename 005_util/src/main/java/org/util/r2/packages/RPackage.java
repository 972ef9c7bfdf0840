package org.util.r2.packages;

import java.io.OutputStream;

import org.util.object.Named;
import org.util.r2.packages.exception.RPackageException;

/**
 * A package of the R installation ("installing", bound, while it installs).
 */
public interface RPackage extends Named {

	String PROPERTY_INSTALLING = "installing";

	boolean isInstalled();

	boolean isDependenciesInstalled();

	void install(OutputStream outputStream) throws RPackageException;

	void installDependencies(OutputStream outputStream) throws RPackageException;

	boolean isInstalling();
}
