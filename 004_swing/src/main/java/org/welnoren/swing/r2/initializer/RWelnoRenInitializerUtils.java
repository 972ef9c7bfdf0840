/*
 * Helpers shared by the initializers and installers: they install packages and dependencies while
 * collecting failures, load the modules and report the start-up result. Installers pass in lists
 * that these helpers fill, then give the lists to outputRWelnoRenInitialization. That method
 * reports only the first non-empty category, writing it to the log, the output stream and a
 * dialog.
 */
package org.welnoren.swing.r2.initializer;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.awt.Window;
import java.io.OutputStream;
import java.util.List;

import javax.swing.JOptionPane;

import lombok.SneakyThrows;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.r2.RWelnoRen;
import org.slf4j.Logger;
import org.util.object.NamedUtils;
import org.util.r2.ROutputUtils;
import org.util.r2.module.RModule;
import org.util.r2.packages.RPackage;
import org.util.r2.packages.exception.RPackageException;

public class RWelnoRenInitializerUtils {

	/**
	 * Swallows only RPackageException and records the package, so the caller can go on to the next
	 * package. Any other exception still propagates.
	 */
	public static void installRWelnoRenPackage(
			RPackage rPackage, List<RPackage> uninstalledRPackages, OutputStream outputStream) {
		try {
			rPackage.install(outputStream);
		} catch (RPackageException e) {
			uninstalledRPackages.add(rPackage);
		}
	}

	/**
	 * Collecting version of the overload below. A failing package is added once per call, so
	 * calling it twice for the same package adds it twice.
	 */
	public static void installRWelnoRenPackageDependencies(
			RPackage rPackage, List<RPackage> uninstalledRPackageDependencies, OutputStream outputStream) {
		try {
			installRWelnoRenPackageDependencies(rPackage, outputStream);
		} catch (RPackageException e) {
			uninstalledRPackageDependencies.add(rPackage);
		}
	}

	/**
	 * Does nothing if the package is not installed or its dependencies already are. Only an
	 * installed package with missing dependencies triggers installDependencies.
	 */
	public static void installRWelnoRenPackageDependencies(
			RPackage rPackage, OutputStream outputStream) throws RPackageException {
		if (rPackage.isInstalled() && !rPackage.isDependenciesInstalled()) {
			rPackage.installDependencies(outputStream);
		}
	}

	/**
	 * A module counts as unloaded if load throws or if it reports itself disabled after loading.
	 * The loop continues past failures, so one bad module does not block the others, and the
	 * result is an immutable copy.
	 */
	public static List<RModule> loadRWelnoRenModules(RWelnoRen rWelnoRen) {
		List<RModule> unloadedRModules =
				Lists.newArrayList();
		for (RModule rModule : rWelnoRen.getRModules()) {
			try {
				rModule.load();
				if (!rModule.isEnabled()) {
					unloadedRModules.add(rModule);
				}
			} catch (Exception e) {
				unloadedRModules.add(rModule);
			}
		}
		return ImmutableList.copyOf(unloadedRModules);
	}

	/**
	 * For callers that install nothing. Both package lists are empty, so only module failures or
	 * success can be reported.
	 */
	public static void outputRWelnoRenInitialization(
			Window parentWindow,
			Logger logger,
			List<RModule> unloadedRModules,
			OutputStream outputStream) {
		outputRWelnoRenInitialization(parentWindow,
				logger,
				ImmutableList.of(),
				ImmutableList.of(),
				unloadedRModules,
				outputStream);
	}

	@SneakyThrows
	public static void outputRWelnoRenInitialization(
			Window parentWindow,
			Logger logger,
			List<RPackage> uninstalledRPackages,
			List<RPackage> uninstalledRPackagesDependencies,
			List<RModule> unloadedRModules,
			OutputStream outputStream) {
		// Missing packages take priority and hide any dependency or module failures. If no
		// packages are missing but dependencies of a and b failed, the stream gets "Some
		// dependencies of R packages 'a, b' are not installed".
		if (!uninstalledRPackages.isEmpty()) {
			logger.warn("R packages {} are not installed",
					NamedUtils.toNames(uninstalledRPackages));
			String uninstalledRPackagesMessage =
					String.format("R packages '%s' are not installed",
							Joiner.on(", ").join(NamedUtils.toNames(uninstalledRPackages)));
			// getBytes uses the platform default charset for the plain English line, which is
			// written before the failure marker.
			outputStream.write(String.format("%s\n", uninstalledRPackagesMessage).getBytes());
			ROutputUtils.outputStartingRFailed(logger, outputStream);
			String uninstalledRPackagesLocalizedMessage =
					String.format(
							WelnorenLocale.getWelnorenString("RPackagesAreNotInstalled.pattern"),
							Joiner.on(", ")
									.join(NamedUtils.toNames(uninstalledRPackages)));
			JOptionPane.showMessageDialog(parentWindow,
					String.format("%s\n%s",
						uninstalledRPackagesLocalizedMessage,
						WelnorenLocale.getWelnorenString("SomeWelnoRenOperationsWillBeDisabled.text")),
					WelnorenLocale.getWelnorenString("ErrorStartingR.text"),
					JOptionPane.ERROR_MESSAGE);
		} else if (!uninstalledRPackagesDependencies.isEmpty()) {
			logger.warn("Some dependencies of R packages {} are not installed",
					NamedUtils.toNames(uninstalledRPackagesDependencies));
			String uninstalledRPackageDependenciesMessage =
					String.format("Some dependencies of R packages '%s' are not installed",
							Joiner.on(", ").join(NamedUtils.toNames(uninstalledRPackagesDependencies)));
			outputStream.write(String.format("%s\n", uninstalledRPackageDependenciesMessage).getBytes());
			ROutputUtils.outputStartingRFailed(logger, outputStream);
			String uninstalledRPackageDependenciesLocalizedMessage =
					String.format(
							WelnorenLocale.getWelnorenString("SomeDependenciesOfRPackagesAreNotInstalled.pattern"),
							Joiner.on(", ")
									.join(NamedUtils.toNames(uninstalledRPackagesDependencies)));
			JOptionPane.showMessageDialog(parentWindow,
					String.format("%s\n%s",
						uninstalledRPackageDependenciesLocalizedMessage,
						WelnorenLocale.getWelnorenString("SomeWelnoRenOperationsWillBeDisabled.text")),
					WelnorenLocale.getWelnorenString("ErrorStartingR.text"),
					JOptionPane.ERROR_MESSAGE);
		} else if (!unloadedRModules.isEmpty()) {
			logger.warn("Loading R modules {} failed",
					NamedUtils.toNames(unloadedRModules));
			String unloadedRModulesMessage =
					String.format("Loading R modules '%s' failed",
							Joiner.on(", ").join(NamedUtils.toNames(unloadedRModules)));
			outputStream.write(String.format("%s\n", unloadedRModulesMessage).getBytes());
			ROutputUtils.outputStartingRFailed(logger, outputStream);
			String unloadedRModulesLocalizedMessage =
					String.format(
							WelnorenLocale.getWelnorenString("LoadingRModulesFailed.pattern"),
							Joiner.on(", ")
									.join(NamedUtils.toNames(unloadedRModules)));
			JOptionPane.showMessageDialog(parentWindow,
					String.format("%s\n%s",
						unloadedRModulesLocalizedMessage,
						WelnorenLocale.getWelnorenString("SomeWelnoRenOperationsWillBeDisabled.text")),
					WelnorenLocale.getWelnorenString("ErrorStartingR.text"),
					JOptionPane.ERROR_MESSAGE);
		} else {
			// Success is written only when all three lists are empty.
			ROutputUtils.outputRSuccessfullyStarted(logger, outputStream);
		}
	}

}
