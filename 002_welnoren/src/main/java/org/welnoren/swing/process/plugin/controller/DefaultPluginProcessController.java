/*
 * Connects a plugin process's output source to the process views. A JGoodies BeanAdapter observes
 * the process bean and exposes its outputSource property as a ValueModel. EmptySourceConverter
 * turns that property into a second model. That one model drives three things: whether the output
 * display's components are enabled, whether its style is enabled, and the enabled property of the
 * export action. The constructor builds this chain, each control call attaches it to a view, and
 * release detaches the bean adapter.
 */
package org.welnoren.swing.process.plugin.controller;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.source.converter.EmptySourceConverter;
import org.welnoren.process.plugin.PluginProcess;
import org.welnoren.swing.model2.layer.display.controller.DisplayableController;
import org.welnoren.swing.model2.layer.display.controller.DisplayableControllerBuilder;
import org.welnoren.swing.process.plugin.JPanelPluginProcess;
import org.welnoren.swing.process.plugin.PluginProcessAdapter;
import org.util.jgoodies.binding.beans.PropertySender;

public class DefaultPluginProcessController implements PluginProcessController {
	private final BeanAdapter<PluginProcess> pluginProcessAdapter;
	private final ValueModel isNotEmptyOutputSourceModel;
	private final DisplayableController outputDisplayableController;

	public DefaultPluginProcessController(PluginProcess pluginProcess) {
		// The true flag makes the adapter listen for property changes on the process, so later
		// outputSource changes reach the derived model and the controls bound to it.
		pluginProcessAdapter = new BeanAdapter<>(pluginProcess, true);
		ValueModel outputSourceModel = pluginProcessAdapter
				.getValueModel("outputSource");
		isNotEmptyOutputSourceModel = EmptySourceConverter
				.isNotEmptySourceConverter(outputSourceModel);
		// The same derived model is given for both component and style enabling, so the two always
		// switch together.
		outputDisplayableController = DisplayableControllerBuilder
				.getDisplayableControllerBuilder()
				.isComponentEnabledModel(isNotEmptyOutputSourceModel)
				.isStyleEnabledModel(isNotEmptyOutputSourceModel).build();
	}

	@Override
	public void control(JPanelPluginProcess panelPluginProcess) {
		outputDisplayableController
				.control(panelPluginProcess.getPanelDisplayableOutput());
	}

	@Override
	public void control(PluginProcessAdapter pluginProcessAdapter) {
		outputDisplayableController
				.control(pluginProcessAdapter.getOutputDisplayableAdapter());
		// The export action's enabled property follows the same model as the output display, so
		// exporting tracks the display state.
		PropertySender.connectAndUpdate(isNotEmptyOutputSourceModel,
				pluginProcessAdapter.getExportOutputAction(), "enabled");
	}

	@Override
	public void release() {
		// Releasing the bean adapter detaches it from the plugin process; the controller should
		// not be used after this.
		pluginProcessAdapter.release();
	}
}
