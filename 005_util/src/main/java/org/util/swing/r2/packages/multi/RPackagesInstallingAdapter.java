package org.util.swing.r2.packages.multi;

import com.jgoodies.binding.value.ValueModel;

public interface RPackagesInstallingAdapter {

	/**
	 * True while one of the packages installs.
	 */
	ValueModel isInstallingModel();

	/**
	 * The names of the packages installing.
	 */
	ValueModel getNameModel();

	void release();
}
