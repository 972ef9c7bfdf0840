/*
 * Source of the models that parameter editors bind to: a layer adapter for a layer parameter, a
 * value model for any parameter, and a selection list of attribute names for an attribute
 * parameter. release drops whatever was built.
 */
package org.welnoren.swing.process.plugin.parameter;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.pf4j.plugin.descriptor.parameter.Parameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.attribute.AttributeParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.layer.LayerParameter;
import org.welnoren.swing.process.plugin.parameter.layer.LayerAdapter;

public interface ParameterAdapter {
	LayerAdapter getLayerAdapter(LayerParameter layerParameter);

	ValueModel getParameterModel(Parameter parameter);

	SelectionInList<String> getParameterSelectionInList(
			AttributeParameter attributeParameter);

	void release();
}
