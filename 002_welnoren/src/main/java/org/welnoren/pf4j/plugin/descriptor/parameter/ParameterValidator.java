/*
 * Adapts a Parameter to JGoodies validation of a ValueModel. The model's value is read as an
 * Object and then checked by a ParameterValidationResultProvider that visits the parameter.
 */
package org.welnoren.pf4j.plugin.descriptor.parameter;

import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.util.jgoodies.binding.value.ValueModelUtils;

public class ParameterValidator implements Validator<ValueModel> {

  private final Parameter parameter;

  @Override
  public ValidationResult validate(ValueModel valueModel) {
    Object value = ValueModelUtils.getModelValue(valueModel, Object.class);
    // A fresh provider on each call keeps results from earlier values from leaking into this one.
    ParameterValidationResultProvider parameterValidationResultProvider =
        new ParameterValidationResultProvider(value);
    parameter.accept(parameterValidationResultProvider);
    return parameterValidationResultProvider.getValidationResult();
  }

  public ParameterValidator(Parameter parameter) {
    this.parameter = parameter;
  }
}
