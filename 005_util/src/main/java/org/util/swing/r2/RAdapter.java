package org.util.swing.r2;

import com.jgoodies.binding.value.ValueModel;

/**
 * What the R panel shows of the installed R.
 */
public interface RAdapter {

	ValueModel getHomeModel();

	ValueModel getVersionModel();

	ValueModel getLibsUserModel();

	void release();
}
