/*
 * Visitor that picks the Swing editor for one parameter from its concrete kind and keeps it for
 * getComponent. Attribute, layer and text parameters map straight to the cached combo box, layer
 * panel or text field. Integer and real parameters wrap the cached formatted text field, together
 * with the parameter's range, in a new JPanelNumber. Callers run accept before getComponent, and
 * the result always reflects the last visit.
 */
package org.welnoren.swing.process.plugin.parameter;

import com.google.common.cache.LoadingCache;

import javax.swing.JComboBox;
import javax.swing.JComponent;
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
import org.welnoren.swing.process.plugin.parameter.number.JPanelNumber;

public class ComponentProvider implements ParameterVisitor {
	/**
	 * Result of the most recent visit; null until one of the typed visit methods has run.
	 */
	private JComponent component;
	private final LoadingCache<TextParameter, JTextField> textFieldCache;
	private final LoadingCache<Parameter, JFormattedTextField> formattedTextFieldCache;
	private final LoadingCache<AttributeParameter, JComboBox<String>> comboBoxCache;
	private final LoadingCache<LayerParameter, JPanelLayer> panelLayerCache;

	@Override
	@SneakyThrows
	public void visit(AttributeParameter attributeParameter) {
		// @SneakyThrows lets the checked ExecutionException from LoadingCache.get escape this void
		// visitor method without a throws clause.
		component = comboBoxCache.get(attributeParameter);
	}

	@Override
	@SneakyThrows
	public void visit(IntegerParameter integerParameter) {
		// The JPanelNumber is new on every visit, but the formatted field inside it comes from the
		// shared cache. That is the same field ParameterBinder later binds to the parameter model.
		component = new JPanelNumber(
				formattedTextFieldCache.get(integerParameter),
				integerParameter.getRange());
	}

	@Override
	@SneakyThrows
	public void visit(LayerParameter layerParameter) {
		component = panelLayerCache.get(layerParameter);
	}

	@Override
	@SneakyThrows
	public void visit(RealParameter realParameter) {
		// Real parameters share the formatted-field cache with integer parameters; both are keyed
		// by the parameter object itself.
		component = new JPanelNumber(
				formattedTextFieldCache.get(realParameter),
				realParameter.getRange());
	}

	@Override
	@SneakyThrows
	public void visit(TextParameter textParameter) {
		component = textFieldCache.get(textParameter);
	}

	@Override
	public void visit(Visitable visitable) {
		// Anything other than the five parameter kinds is rejected, so each new parameter kind
		// needs its own visit method here.
		throw new UnsupportedOperationException();
	}

	public ComponentProvider(
			LoadingCache<TextParameter, JTextField> textFieldCache,
			LoadingCache<Parameter, JFormattedTextField> formattedTextFieldCache,
			LoadingCache<AttributeParameter, JComboBox<String>> comboBoxCache,
			LoadingCache<LayerParameter, JPanelLayer> panelLayerCache) {
		this.textFieldCache = textFieldCache;
		this.formattedTextFieldCache = formattedTextFieldCache;
		this.comboBoxCache = comboBoxCache;
		this.panelLayerCache = panelLayerCache;
	}

	/**
	 * @return the component
	 */
	public JComponent getComponent() {
		return component;
	}
}
