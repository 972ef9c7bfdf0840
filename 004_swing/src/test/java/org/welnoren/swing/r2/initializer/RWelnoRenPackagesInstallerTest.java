/*
 * Checks that missing R packages are installed before R starts. It builds a source package
 * repository in a temporary directory from the package kept with the test data, and points the
 * repository and user library settings at that directory. It then runs the installer for a plugin
 * that asks only for that package. The settings are system properties, so clearSettings removes
 * them after each test to keep other tests on the default library and repositories.
 */
package org.welnoren.swing.r2.initializer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.rosuda.REngine.REngine;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.util.r2.R;
import org.util.r2.getter.RGetterUtils;
import org.util.r2.module.RModule;
import org.util.r2.packages.DefaultRPackage;
import org.util.r2.packages.RPackage;
import org.util.r2.packages.RPackageUtils;
import org.util.spring.BeanProvider;
import org.welnoren.r2.RWelnoRen;
import org.welnoren.r2.plugins.RWelnoRenPlugins;

class RWelnoRenPackagesInstallerTest {

	@AfterEach
	void clearSettings() {
		System.clearProperty(R.LIBS_USER_SETTING);
		System.clearProperty(RPackageUtils.REPOS_SETTING);
	}

	/**
	 * A package repository on this machine, made of the package kept with the test data.
	 */
	private static Path createRepository(R r, Path directory) throws Exception {
		// src/contrib is the directory R looks in for source packages under a repository URL.
		Path contrib = Files.createDirectories(directory.resolve("src/contrib"));
		Path source = Paths.get(RWelnoRenPackagesInstallerTest.class.getResource("/rpackage/welnorentest").toURI());
		// Runs R CMD build inside contrib, so the package tarball is written there; the exit code
		// must be 0 before the index is made.
		Process build = new ProcessBuilder(r.getExecutable().toString(), "CMD", "build", source.toString())
				.directory(contrib.toFile()).inheritIO().start();
		assertEquals(0, build.waitFor());
		// Writes the PACKAGES index that R reads to list the repository's packages. The path goes
		// inside single quotes in the R code.
		r.eval(String.format("tools::write_PACKAGES('%s', type = 'source')", contrib));
		return directory;
	}

	@Test
	void installsTheMissingPackagesFromTheRepositoryThenStartsR(@TempDir Path directory) throws Exception {
		RTestSupport.assumeR();
		RTestSupport.useFreePort();
		// A user library under the temporary directory keeps the install away from the real one;
		// the check on lib/welnorentest below relies on this path.
		System.setProperty(R.LIBS_USER_SETTING, directory.resolve("lib").toString());
		R r = RGetterUtils.getRGetter().getR();
		System.setProperty(RPackageUtils.REPOS_SETTING, createRepository(r, directory.resolve("repos")).toUri().toString());
		// A plugin asking only for the test package and no modules, so the installer has exactly
		// one package to install.
		RWelnoRen rWelnoRen = new RWelnoRen(new RWelnoRenPlugins() {

			@Override
			public List<RPackage> getRPackages() {
				return List.of(new DefaultRPackage("welnorentest"));
			}

			@Override
			public List<RModule> getRModules() {
				return List.of();
			}
		});
		try (AnnotationConfigApplicationContext context = RTestSupport.createContext()) {
			// Registers the R that built the repository as the "R" bean of the new context.
			BeanProvider.registerSingleton("R", r);
			new RWelnoRenPackagesInstaller(null, rWelnoRen).run();
			try {
				// Asks R itself whether the package is now installed.
				assertTrue(RPackageUtils.getStatus(r, List.of("welnorentest")).get("welnorentest").installed());
				assertTrue(Files.isDirectory(directory.resolve("lib/welnorentest")));
				REngine rEngine = BeanProvider.getBean("rEngine", REngine.class);
				assertEquals("hello", rEngine.parseAndEval("welnorentest::welnorentest_hello()").asString());
			} finally {
				RTestSupport.stopR(rWelnoRen);
			}
		}
	}
}
