package org.welnoren.r2.plugins;

import java.util.List;

import org.util.r2.module.RModule;
import org.util.r2.packages.RPackage;

/**
 * The R packages and modules the plugins bring.
 */
public interface RWelnoRenPlugins {

	List<RPackage> getRPackages();

	List<RModule> getRModules();
}
