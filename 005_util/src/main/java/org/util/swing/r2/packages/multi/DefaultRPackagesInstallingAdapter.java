/*
 * Merges the installing states of several packages into one flag and a comma-joined list of
 * installing names. Both are recomputed from all packages whenever any package's installing
 * property changes. All bean adapters share one listener, and release detaches the adapters.
 */
package org.util.swing.r2.packages.multi;

import com.google.common.base.Joiner;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.stream.Collectors;

import org.util.r2.packages.RPackage;

public class DefaultRPackagesInstallingAdapter implements RPackagesInstallingAdapter {

	private final List<RPackage> rPackages;
	private final List<BeanAdapter<RPackage>> rPackageAdapters;
	/**
	 * Starts false and empty; the constructor's call to update then sets both from the packages.
	 */
	private final ValueModel installingModel = new ValueHolder(false);
	private final ValueModel nameModel = new ValueHolder("");
	private final PropertyChangeListener installingListener = evt -> update();

	public DefaultRPackagesInstallingAdapter(List<RPackage> rPackages) {
		this.rPackages = rPackages;
		rPackageAdapters = rPackages.stream().map(rPackage -> new BeanAdapter<RPackage>(rPackage, true))
				.collect(Collectors.toList());
		rPackageAdapters.forEach(adapter -> adapter.getValueModel(RPackage.PROPERTY_INSTALLING)
				.addValueChangeListener(installingListener));
		// Reflects any packages that are already installing when the adapter is built.
		update();
	}

	private void update() {
		// Keeps list order: if sp and R6 are installing, the name is "sp, R6" and the flag is
		// true; with none, "" and false.
		List<String> installing = rPackages.stream().filter(RPackage::isInstalling).map(RPackage::getName)
				.collect(Collectors.toList());
		nameModel.setValue(Joiner.on(", ").join(installing));
		installingModel.setValue(!installing.isEmpty());
	}

	@Override
	public ValueModel isInstallingModel() {
		return installingModel;
	}

	@Override
	public ValueModel getNameModel() {
		return nameModel;
	}

	@Override
	public void release() {
		rPackageAdapters.forEach(BeanAdapter::release);
	}
}
