/*
 * PF4J extension that decides whether its plugin's action is enabled. It combines two value models
 * with a logical AND: the enabled state of the plugin's R module, and whether the current layer
 * selection suits the plugin's declared input, as computed by PluginEnabledConverter.
 */
package org.welnoren.swing.pf4j.extension.enabled;

import com.jgoodies.binding.value.ValueModel;

import net.sf.jga.fn.logical.LogicalFunctors;

import org.pf4j.Extension;
import org.util.jgoodies.binding.converter.LogicalConverter;
import org.util.pf4j.extension.AbstractPluginExtensionPoint;
import org.util.r.pf4j.extension.module.RModuleExtensionUtils;
import org.util.r2.module.RModule;
import org.util.swing.r2.module.RModuleEnabledAdapter;

@Extension
public class EnabledExtension extends AbstractPluginExtensionPoint implements
		EnabledExtensionPoint {

	@Override
	public ValueModel isEnabledModel(
			RModuleEnabledAdapter rModuleEnabledAdapter,ValueModel layerSelectionModel) {
		RModule rModule = RModuleExtensionUtils.getPluginRModule(getPluginWrapper());
		return LogicalConverter.logicalConverter(
				LogicalFunctors.logicalAnd(),
				rModuleEnabledAdapter.isRModuleEnabledModel(rModule),
				EnabledExtensionUtils.isPluginEnabledModel(getPluginWrapper(), layerSelectionModel));
	}
}
