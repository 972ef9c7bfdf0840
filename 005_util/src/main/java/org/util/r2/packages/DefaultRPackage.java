/*
 * Represents one R package by name. Each status question runs a fresh Rscript query through the
 * shared R bean, and installing runs install.packages while the bound installing flag is true.
 * Nothing is cached, so each answer reflects the library at the moment of the call.
 */
package org.util.r2.packages;

import com.jgoodies.binding.beans.Model;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.List;

import org.util.r2.R;
import org.util.r2.packages.exception.RPackageException;

/**
 * A package of the installed R, queried and installed through Rscript.
 */
public class DefaultRPackage extends Model implements RPackage {

	private final String name;
	private boolean installing;

	public DefaultRPackage(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	private RPackageUtils.Status getStatus() {
		try {
			// The IOException is wrapped unchecked because the RPackage status accessors declare
			// no checked exceptions.
			return RPackageUtils.getStatus(RPackageUtils.getR(), List.of(name)).get(name);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public boolean isInstalled() {
		return getStatus().installed();
	}

	@Override
	public boolean isDependenciesInstalled() {
		return getStatus().dependenciesInstalled();
	}

	@Override
	public void install(OutputStream outputStream) throws RPackageException {
		// Skips the install when the package is already present. installDependencies has no such
		// check and always runs the install.
		if (!isInstalled()) {
			installWithDependencies(outputStream);
		}
	}

	@Override
	public void installDependencies(OutputStream outputStream) throws RPackageException {
		// install.packages fetches the missing dependencies with the package
		installWithDependencies(outputStream);
	}

	private void installWithDependencies(OutputStream outputStream) throws RPackageException {
		// R is fetched before the flag is set, so a missing R throws without leaving installing
		// true.
		R r = RPackageUtils.getR();
		setInstalling(true);
		try {
			RPackageUtils.install(r, List.of(name), outputStream);
		} catch (IOException e) {
			throw new RPackageException(e.getMessage(), e);
		} finally {
			// The flag is reset on success and on failure alike, so listeners always see true
			// followed by false.
			setInstalling(false);
		}
	}

	@Override
	public boolean isInstalling() {
		return installing;
	}

	public void setInstalling(boolean installing) {
		boolean oldInstalling = this.installing;
		this.installing = installing;
		firePropertyChange(PROPERTY_INSTALLING, oldInstalling, installing);
	}

	@Override
	public String toString() {
		return name;
	}
}
