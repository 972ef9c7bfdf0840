/*
 * Validates one candidate value against a parameter by visiting it. Callers construct the provider
 * with the value, pass it to the parameter's accept method, and then read getValidationResult.
 * Only integer and real parameters are checked, against their ranges, and any failure is reported
 * at ERROR severity; every other parameter type yields ValidationResult.EMPTY.
 */
package org.welnoren.pf4j.plugin.descriptor.parameter;

import com.google.common.collect.Range;
import com.jgoodies.validation.Severity;
import com.jgoodies.validation.ValidationResult;

import net.sf.jga.fn.Visitable;

import org.welnoren.pf4j.plugin.descriptor.parameter.attribute.AttributeParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.integer.IntegerParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.layer.LayerParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.real.RealParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.text.TextParameter;
import org.util.jgoodies.validation.range.RangeContainValidatorUtils;

public class ParameterValidationResultProvider implements ParameterVisitor {

  private final Object parameterValue;

  private static <T extends Comparable<?>> ValidationResult validateRange(
      Range<T> range, String parameterName, T value) {
    // A null value is treated as valid and yields EMPTY rather than an error.
    return value != null
        ? RangeContainValidatorUtils.rangeValidator(range, parameterName, Severity.ERROR)
            .validate(value)
        : ValidationResult.EMPTY;
  }

  @Override
  public void visit(AttributeParameter attributeParameter) {
    validationResult = ValidationResult.EMPTY;
  }

  @Override
  public void visit(IntegerParameter integerParameter) {
    // The value must be an Integer or null; any other type makes the cast throw ClassCastException
    // before validation runs.
    validationResult =
        validateRange(
            integerParameter.getRange(), integerParameter.getName(), (Integer) parameterValue);
  }

  @Override
  public void visit(LayerParameter layerParameter) {
    validationResult = ValidationResult.EMPTY;
  }

  @Override
  public void visit(RealParameter realParameter) {
    validationResult =
        validateRange(realParameter.getRange(), realParameter.getName(), (Double) parameterValue);
  }

  @Override
  public void visit(TextParameter textParameter) {
    validationResult = ValidationResult.EMPTY;
  }

  @Override
  public void visit(Visitable visitable) {
    // Calls that reach the generic Visitor overload throw, so only the five typed overloads are
    // supported.
    throw new UnsupportedOperationException();
  }

  public ParameterValidationResultProvider(Object parameterValue) {
    this.parameterValue = parameterValue;
  }

  /**
   * Stays null until one of the visit methods has run.
   */
  private ValidationResult validationResult;

  public ValidationResult getValidationResult() {
    return validationResult;
  }
}
