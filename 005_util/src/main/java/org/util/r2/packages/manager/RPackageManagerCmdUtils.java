package org.util.r2.packages.manager;

/**
 * R commands about the packages of a library that the repository has newer versions of.
 */
public class RPackageManagerCmdUtils {

	private static final String OLD_PACKAGES_VARIABLE = ".welnoren_old_packages";

	public static String assignOldPackagesCmd(String lib, String repos) {
		return String.format("%s <- old.packages(lib.loc = '%s', repos = '%s')", OLD_PACKAGES_VARIABLE,
				lib.replace("\\", "/").replace("'", "\\'"), repos);
	}

	public static String removeOldPackagesCmd() {
		return String.format("for (i in seq_len(NROW(%1$s))) remove.packages(%1$s[i, 'Package'], lib = %1$s[i, 'LibPath']); rm(%1$s)",
				OLD_PACKAGES_VARIABLE);
	}
}
