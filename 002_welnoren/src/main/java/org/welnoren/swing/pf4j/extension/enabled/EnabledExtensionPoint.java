/*
 * Extension point through which a plugin supplies a value model saying whether it can run, given R
 * module state and the layer selection.
 */
package org.welnoren.swing.pf4j.extension.enabled;

import com.jgoodies.binding.value.ValueModel;

import org.util.pf4j.extension.PluginExtensionPoint;
import org.util.swing.r2.module.RModuleEnabledAdapter;

public interface EnabledExtensionPoint extends PluginExtensionPoint {
	ValueModel isEnabledModel(RModuleEnabledAdapter rModuleEnabledAdapter,ValueModel layerSelectionModel);
}
