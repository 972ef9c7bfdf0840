/*
 * Follows one package's installing property through an observing bean adapter. The name is read
 * once into a plain holder and is not observed.
 */
package org.util.swing.r2.packages;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import org.util.r2.packages.RPackage;

public class DefaultRPackageInstallingAdapter implements RPackageInstallingAdapter {

	private final BeanAdapter<RPackage> rPackageAdapter;
	private final ValueModel nameModel;

	public DefaultRPackageInstallingAdapter(RPackage rPackage) {
		rPackageAdapter = new BeanAdapter<RPackage>(rPackage, true);
		nameModel = new ValueHolder(rPackage.getName());
	}

	@Override
	public ValueModel isInstallingModel() {
		return rPackageAdapter.getValueModel(RPackage.PROPERTY_INSTALLING);
	}

	@Override
	public ValueModel getNameModel() {
		return nameModel;
	}

	@Override
	public void release() {
		// Detaches the bean adapter from the package, so the installing model stops following it.
		rPackageAdapter.release();
	}
}
