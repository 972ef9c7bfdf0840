/*
 * PF4J extension that gives its plugin a Swing action: each getAction call builds a new
 * PluginProcessAction from the owning plugin's descriptor and the shared layer selection model.
 */
package org.welnoren.swing.pf4j.extension.action;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

import org.welnoren.swing.process.plugin.PluginProcessAction;
import org.pf4j.Extension;
import org.util.pf4j.extension.AbstractPluginExtensionPoint;

@Extension
public class ActionExtension extends AbstractPluginExtensionPoint implements
		ActionExtensionPoint {

	@Override
	public Action getAction(ValueModel layerSelectionModel) {
		return new PluginProcessAction(getPluginWrapper().getDescriptor(),
				layerSelectionModel);
	}
}
