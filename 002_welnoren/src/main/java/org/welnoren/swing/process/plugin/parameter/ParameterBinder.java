/*
 * Visitor that connects each editor built earlier to its model from a ParameterAdapter. It looks
 * up widgets in the same per-kind caches that ComponentProvider filled, so it binds the components
 * already shown. If a widget was never built, the cache creates a new one that sits on no panel
 * and binds that instead. Text, integer and real fields bind to the parameter's value model
 * through JGoodies Bindings. Attribute combo boxes bind to a selection list, and layer panels
 * receive a layer adapter.
 */
package org.welnoren.swing.process.plugin.parameter;

import com.google.common.cache.LoadingCache;
import com.jgoodies.binding.adapter.Bindings;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

import lombok.SneakyThrows;
import net.sf.jga.fn.Visitable;

import org.welnoren.pf4j.plugin.descriptor.parameter.Parameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.ParameterVisitor;
import org.welnoren.pf4j.plugin.descriptor.parameter.attribute.AttributeParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.integer.IntegerParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.layer.LayerParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.real.RealParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.text.TextParameter;
import org.welnoren.swing.process.plugin.parameter.layer.JPanelLayer;

public class ParameterBinder implements ParameterVisitor {
	private final ParameterAdapter parameterAdapter;
	private final LoadingCache<TextParameter, JTextField> textFieldCache;
	private final LoadingCache<Parameter, JFormattedTextField> formattedTextFieldCache;
	private final LoadingCache<AttributeParameter, JComboBox<String>> comboBoxCache;
	private final LoadingCache<LayerParameter, JPanelLayer> panelLayerCache;

	@Override
	@SneakyThrows
	public void visit(AttributeParameter attributeParameter) {
		// One SelectionInList drives both the combo box's items and its selection, so the items
		// follow the layer's attribute names and a pick writes the parameter model.
		Bindings.bind(comboBoxCache.get(attributeParameter),
				parameterAdapter.getParameterSelectionInList(attributeParameter));
	}

	@Override
	@SneakyThrows
	public void visit(IntegerParameter integerParameter) {
		// The binding targets the cached formatted field itself, not the JPanelNumber that
		// ComponentProvider wraps around it.
		Bindings.bind(
				formattedTextFieldCache.get(integerParameter),
				parameterAdapter
						.getParameterModel(integerParameter));
	}

	@Override
	@SneakyThrows
	public void visit(LayerParameter layerParameter) {
		// Layer panels take their adapter through bindLayerAdapter rather than through Bindings.
		panelLayerCache.get(layerParameter).bindLayerAdapter(
				parameterAdapter.getLayerAdapter(layerParameter));
	}

	@Override
	@SneakyThrows
	public void visit(RealParameter realParameter) {
		Bindings.bind(
				formattedTextFieldCache.get(realParameter),
				parameterAdapter.getParameterModel(realParameter));
	}

	@Override
	@SneakyThrows
	public void visit(TextParameter textParameter) {
		Bindings.bind(textFieldCache.get(textParameter),
				parameterAdapter.getParameterModel(textParameter));
	}

	@Override
	public void visit(Visitable visitable) {
		// As in ComponentProvider, kinds outside the five typed ones fail at once.
		throw new UnsupportedOperationException();
	}

	public ParameterBinder(ParameterAdapter parameterAdapter,
			LoadingCache<TextParameter, JTextField> textFieldCache,
			LoadingCache<Parameter, JFormattedTextField> formattedTextFieldCache,
			LoadingCache<AttributeParameter, JComboBox<String>> comboBoxCache,
			LoadingCache<LayerParameter, JPanelLayer> panelLayerCache) {
		super();
		this.parameterAdapter = parameterAdapter;
		this.textFieldCache = textFieldCache;
		this.formattedTextFieldCache = formattedTextFieldCache;
		this.comboBoxCache = comboBoxCache;
		this.panelLayerCache = panelLayerCache;
	}
}
