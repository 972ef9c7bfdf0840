/*
 * Each call wraps a module in an observing bean adapter and returns the model of its enabled
 * property; the adapters are kept so release can detach them all.
 */
package org.util.swing.r2.module;

import com.google.common.collect.Lists;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

import org.util.r2.module.RModule;

/**
 * Boolean models that follow whether R modules are loaded.
 */
public class RModuleEnabledAdapter {

	private final List<BeanAdapter<RModule>> rModuleAdapters = Lists.newArrayList();

	public ValueModel isRModuleEnabledModel(RModule rModule) {
		// Each call makes a new adapter, even when the same module is passed twice.
		BeanAdapter<RModule> rModuleAdapter = new BeanAdapter<RModule>(rModule, true);
		rModuleAdapters.add(rModuleAdapter);
		return rModuleAdapter.getValueModel(RModule.PROPERTY_ENABLED);
	}

	public void release() {
		rModuleAdapters.forEach(BeanAdapter::release);
		// Clearing the list lets this object be used again after release.
		rModuleAdapters.clear();
	}
}
