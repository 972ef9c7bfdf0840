/*
 * Assembles, in its constructor, every model a plugin process dialog binds to, and exposes them
 * through getters. The process is wrapped in an observing BeanAdapter. That adapter's
 * "outputSource" value model drives both the output layer and the export action, so they follow
 * the process's output source. The input source becomes a layer named "input", shared by its
 * display adapter, the parameter adapter and the map pane adapter. Parameters are bound to the
 * process before the validation support and the validation-gated perform action are built on them.
 * release passes release on to the adapters and validation support, map pane first and process
 * bean adapter last.
 */
package org.welnoren.swing.process.plugin;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ComponentModel;
import com.jgoodies.binding.value.ValueModel;

import java.io.File;
import java.util.function.Consumer;

import javax.swing.Action;

import net.sf.jga.fn.Generator;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.export.source.PrefixSourceFileGenerator;
import org.welnoren.model2.layer.Layer;
import org.welnoren.model2.layer.LayerUtils;
import org.welnoren.model2.source.Source;
import org.welnoren.pf4j.extension.parameter.ParameterConsumer;
import org.welnoren.pf4j.extension.parameter.ParameterExtensionPointUtils;
import org.welnoren.pf4j.extension.result.ResultExtensionPointUtils;
import org.welnoren.pf4j.plugin.descriptor.parameter.Parameter;
import org.welnoren.process.plugin.PluginProcess;
import org.welnoren.swing.model2.layer.display.DefaultDisplayableAdapter;
import org.welnoren.swing.model2.layer.display.DisplayableAdapter;
import org.welnoren.swing.model2.map_pane.MapPaneAdapter;
import org.welnoren.swing.model2.source.export.ExportActionProvider;
import org.welnoren.swing.model2.style.StyleActionProvider;
import org.welnoren.swing.process.plugin.parameter.DefaultParameterAdapter;
import org.welnoren.swing.process.plugin.parameter.ParameterAdapter;
import org.welnoren.swing.process.plugin.parameter.ParameterValidationSupport;
import org.welnoren.swing.process.plugin.parameter.ParameterWrapper;
import org.welnoren.swing.process.plugin.result.DefaultResultAdapter;
import org.welnoren.swing.process.plugin.result.ResultAdapter;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.component.DefaultComponentModel;
import org.util.jgoodies.binding.value.ValueModelUtils;
import org.util.spring.BeanProvider;
import org.util.swing.jgoodies.validation.ValidatableAction;
import org.util.swing.jgoodies.validation.ValidationSupport;

public class DefaultPluginProcessAdapter implements PluginProcessAdapter {

	/**
	 * Created with change observation on, so value models it hands out, such as "outputSource",
	 * are refreshed when the process fires property changes.
	 */
	private final BeanAdapter<PluginProcess> pluginProcessAdapter;
	private final DisplayableAdapter inputDisplayableAdapter;
	private final ParameterAdapter parameterAdapter;
	private final ComponentModel parameterComponentModel;
	private final ValidationSupport parameterValidationSupport;
	private final Action performAction;
	private final ResultAdapter resultAdapter;
	private final ComponentModel resultComponentModel;
	private final Layer outputLayer;
	private final DisplayableAdapter outputDisplayableAdapter;
	private final Action exportOutputAction;
	private final MapPaneAdapter mapPaneAdapter;

	public DefaultPluginProcessAdapter(PluginProcess pluginProcess,
			Source inputSource, String processName, String pluginId) {
		pluginProcessAdapter = new BeanAdapter<PluginProcess>(pluginProcess,
				true);
		Layer inputLayer = LayerUtils.getLayer(inputSource);
		// The same layer object goes to the input display adapter, the map pane adapter and the
		// parameter adapter, so all of them see this name.
		inputLayer.setName("input");
		inputDisplayableAdapter = getInputDisplayableAdapter(inputLayer);
		outputLayer = getOutputLayer(pluginProcessAdapter);
		outputDisplayableAdapter = getOutputDisplayableAdapter(outputLayer);
		exportOutputAction = getExportOutputAction(pluginProcessAdapter,
				inputSource);
		// The map pane bean is built with both layers as constructor arguments, so outputLayer
		// must be assigned before this call. The parameter adapter below needs this map pane
		// adapter in turn.
		mapPaneAdapter = BeanProvider.getBean("pluginMapPaneAdapter",
				MapPaneAdapter.class, new Object[] { inputLayer, outputLayer });
		parameterAdapter = new DefaultParameterAdapter(pluginProcess,
				inputLayer, mapPaneAdapter);
		// Each declared parameter is connected to the process here, before
		// ParameterValidationSupport is created on the same parameter adapter.
		initializeParameters(parameterAdapter, pluginProcess, pluginId);
		// The second flag is whether the plugin declares any parameters. The panel binds this
		// model to its parameter task pane, and the result model below works the same way with
		// hasResults.
		parameterComponentModel = new DefaultComponentModel(true,
				ParameterExtensionPointUtils.hasParameters(pluginId), true);
		parameterValidationSupport = new ParameterValidationSupport(
				parameterAdapter, pluginId);
		// PerformAction is wrapped with the parameter validation result model, so the perform
		// button's action is tied to the current validation state of the parameters.
		performAction = new ValidatableAction(
				parameterValidationSupport.getValidationResultModel(),
				new PerformAction(pluginProcess, processName));
		resultAdapter = new DefaultResultAdapter(pluginId, pluginProcessAdapter);
		resultComponentModel = new DefaultComponentModel(true,
				ResultExtensionPointUtils.hasResults(pluginId), true);
	}

	/**
	 * Builds the export provider from the localized label, the output source model and a file
	 * generator prefixed with the input source's name. The current output source then accepts the
	 * provider as a visitor before its export action is read.
	 */
	private static Action getExportOutputAction(
			BeanAdapter<PluginProcess> pluginProcessAdapter, Source inputSource) {
		ValueModel outputSourceModel = pluginProcessAdapter
				.getValueModel("outputSource");
		Generator<File> outputFileGenerator = new PrefixSourceFileGenerator(
				inputSource.getName(), outputSourceModel);
		ExportActionProvider exportActionProvider = new ExportActionProvider(
				WelnorenLocale.getWelnorenString("ExportMap.text"),
				outputSourceModel, outputFileGenerator);
		ValueModelUtils.getModelValue(outputSourceModel, Source.class).accept(
				exportActionProvider);
		return exportActionProvider.getExportAction();
	}

	/**
	 * A StyleActionProvider visits the input layer to produce the style action for that kind of
	 * layer, and the action is paired with the layer in a display adapter. The output variant
	 * below works the same way.
	 */
	private static DisplayableAdapter getInputDisplayableAdapter(Layer inputLayer) {
		StyleActionProvider styleActionProvider = new StyleActionProvider();
		inputLayer.accept(styleActionProvider);
		return new DefaultDisplayableAdapter(inputLayer,
				styleActionProvider.getStyleAction());
	}

	private static DisplayableAdapter getOutputDisplayableAdapter(
			Layer outputLayer) {
		StyleActionProvider styleActionProvider = new StyleActionProvider();
		outputLayer.accept(styleActionProvider);
		return new DefaultDisplayableAdapter(outputLayer,
				styleActionProvider.getStyleAction());
	}

	/**
	 * Visits the current output source with an OutputLayerProvider, which picks a feature or
	 * raster layer model and connects it to the output source model. The returned layer is
	 * whatever that provider built.
	 */
	private static Layer getOutputLayer(
			BeanAdapter<PluginProcess> pluginProcessAdapter) {
		ValueModel outputSourceModel = pluginProcessAdapter
				.getValueModel("outputSource");
		OutputLayerProvider outputLayerProvider = new OutputLayerProvider(
				outputSourceModel);
		ValueModelUtils.getModelValue(outputSourceModel, Source.class).accept(
				outputLayerProvider);
		return outputLayerProvider.getOutputLayer();
	}

	/**
	 * Connects the parameter's value model to the "value" property of a ParameterWrapper around
	 * the process, so values entered in the panel are set on the process for that parameter.
	 */
	private static void initializeParameter(Parameter parameter,
			ParameterAdapter parameterAdapter, PluginProcess pluginProcess) {
		PropertySender.connectAndUpdate(
				parameterAdapter.getParameterModel(parameter),
				new ParameterWrapper(pluginProcess, parameter), "value");
	}

	private static void initializeParameters(ParameterAdapter parameterAdapter,
			PluginProcess pluginProcess, String pluginId) {
		ParameterConsumer.consumeParameters(
				pluginId,
				(Consumer<Parameter>) (parameter) -> {
					initializeParameter(parameter, parameterAdapter,
							pluginProcess);
				});
	}

	/**
	 * Releases the adapters and validation support built in the constructor. The two actions and
	 * the two component models are not released here.
	 */
	@Override
	public void release() {
		mapPaneAdapter.release();
		resultAdapter.release();
		outputDisplayableAdapter.release();
		parameterValidationSupport.release();
		parameterAdapter.release();
		inputDisplayableAdapter.release();
		pluginProcessAdapter.release();
	}

	@Override
	public DisplayableAdapter getInputDisplayableAdapter() {
		return inputDisplayableAdapter;
	}

	@Override
	public ParameterAdapter getParameterAdapter() {
		return parameterAdapter;
	}

	@Override
	public ComponentModel getParameterComponentModel() {
		return parameterComponentModel;
	}

	@Override
	public Action getPerformAction() {
		return performAction;
	}

	@Override
	public ResultAdapter getResultAdapter() {
		return resultAdapter;
	}

	@Override
	public ComponentModel getResultComponentModel() {
		return resultComponentModel;
	}

	@Override
	public DisplayableAdapter getOutputDisplayableAdapter() {
		return outputDisplayableAdapter;
	}

	@Override
	public Action getExportOutputAction() {
		return exportOutputAction;
	}

	@Override
	public MapPaneAdapter getMapPaneAdapter() {
		return mapPaneAdapter;
	}

}
