/*
 * Copies the home, version and user-library properties of an R into value holders at construction;
 * nothing here updates the holders afterwards.
 */
package org.util.swing.r2;

import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import org.util.r2.R;
import org.util.r2.property.RProperty;

public class DefaultRAdapter implements RAdapter {

	private final ValueModel homeModel;
	private final ValueModel versionModel;
	private final ValueModel libsUserModel;

	/**
	 * A null R (not found) shows nothing.
	 */
	public DefaultRAdapter(R r) {
		// For a null R, each holder is created with null.
		homeModel = new ValueHolder(r == null ? null : r.getProperty(RProperty.R_HOME));
		versionModel = new ValueHolder(r == null ? null : r.getProperty(RProperty.R_VERSION));
		libsUserModel = new ValueHolder(r == null ? null : r.getProperty(RProperty.R_LIBS_USER));
	}

	@Override
	public ValueModel getHomeModel() {
		return homeModel;
	}

	@Override
	public ValueModel getVersionModel() {
		return versionModel;
	}

	@Override
	public ValueModel getLibsUserModel() {
		return libsUserModel;
	}

	/**
	 * Nothing to release, since no listeners are registered.
	 */
	@Override
	public void release() {
	}
}
