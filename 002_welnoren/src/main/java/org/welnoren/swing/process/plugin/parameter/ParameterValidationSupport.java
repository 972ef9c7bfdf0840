/*
 * Keeps one validation result that follows the current values of every parameter the plugin
 * declares. The constructor collects the parameters from all of the plugin's extension points. It
 * takes one value model per parameter from the adapter and builds one validator per parameter, and
 * both lists follow the same parameter order. One shared listener on every model revalidates all
 * parameters on any change. release detaches that listener from the models.
 */
package org.welnoren.swing.process.plugin.parameter;

import com.google.common.collect.ImmutableList;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.util.DefaultValidationResultModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import org.welnoren.pf4j.extension.parameter.ParameterExtensionPoint;
import org.welnoren.pf4j.plugin.descriptor.parameter.Parameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.ParameterValidator;
import org.welnoren.pf4j.plugin.manager.PluginManagerProvider;
import org.util.jgoodies.validation.ValidationResultUtils;
import org.util.swing.jgoodies.validation.ValidationSupport;

public class ParameterValidationSupport implements ValidationSupport {

    /**
     * A single shared instance, so release removes exactly the listener that the constructor added
     * to each model.
     */
    private final PropertyChangeListener parameterChangeHandler;
    private final List<ValueModel> parameterModels;
    private final List<ParameterValidator> parameterValidators;
    private final ValidationResultModel validationResultModel = new DefaultValidationResultModel();

    public ParameterValidationSupport(ParameterAdapter parameterAdapter, String pluginId) {
        // Obtener extensionPoints
        List<ParameterExtensionPoint> parameterExtensionPoints = PluginManagerProvider.getPluginManager().getExtensions(ParameterExtensionPoint.class, pluginId);
        // Flattens the parameter lists of all extension points into one list; with no extensions
        // it is empty and no models or validators are built.
        List<Parameter> parameters = parameterExtensionPoints.stream()
                .map(ParameterExtensionPoint::getParameters)
                .flatMap(List::stream)
                .collect(ImmutableList.toImmutableList());
        parameterModels = parameters.stream()
                .map(parameterAdapter::getParameterModel)
                .collect(ImmutableList.toImmutableList());
        parameterChangeHandler = new ParameterChangeHandler();
        parameterModels.forEach(parameterModel -> parameterModel.addValueChangeListener(parameterChangeHandler));
        parameterValidators = parameters.stream()
                .map(ParameterValidator::new)
                .collect(ImmutableList.toImmutableList());
        // Computes a first result so the model holds one before any value changes.
        updateValidationResultModel();
    }

    @Override
    public void release() {
        parameterModels.forEach(parameterModel -> parameterModel.removeValueChangeListener(parameterChangeHandler));
    }

    /**
     * Replaces the whole result each time, re-running every validator rather than only the one for
     * the parameter that changed.
     */
    public void updateValidationResultModel() {
        validationResultModel.setResult(ValidationResultUtils.validateAll(parameterModels, parameterValidators));
    }

    @Override
    public ValidationResultModel getValidationResultModel() {
        return validationResultModel;
    }

    /**
     * Any value change on any parameter model triggers a full revalidation.
     */
    private class ParameterChangeHandler implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            updateValidationResultModel();
        }
    }
}
