package org.util.swing.r2.packages;

import com.jgoodies.binding.value.ValueModel;

public interface RPackageInstallingAdapter {

	ValueModel isInstallingModel();

	/**
	 * The name of the package being installed.
	 */
	ValueModel getNameModel();

	void release();
}
