/*
 * Validates an aggregate by merging three checks into one ValidationResult: the name check from
 * the injected named validator, a variable count check and an operator check. The operator is
 * checked only when the aggregate has at least two variables. Its validator is chosen by the
 * operator's runtime type and built on each call from the variable count or the variable list.
 */
package org.welnoren.model2.algorithm.data.fusion.aggregate;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import java.util.List;

import org.fispro.fis.caching.FisCache;
import org.util.object.Named;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.Operator;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.Fis;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.FisValidator;
import org.welnoren.model2.algorithm.data.fusion.operator.owa.OWA;
import org.welnoren.model2.algorithm.data.fusion.operator.owa.OWAValidator;
import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAM;
import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAMValidator;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;

/**
 * An aggregate needs a valid name, at least two variables and an operator valid for them.
 */
public class AggregateValidator implements Validator<Aggregate> {

	/**
	 * Checks the aggregate as a Named; its messages are copied first, so name errors come before
	 * variable and operator errors.
	 */
	private final Validator<Named> namedValidator;

	/**
	 * Passed on to FisValidator, which reads a .fis file named by a FIS operator through this
	 * cache.
	 */
	private final FisCache fisCache;

	public AggregateValidator(Validator<Named> namedValidator, FisCache fisCache) {
		this.namedValidator = namedValidator;
		this.fisCache = fisCache;
	}

	@Override
	public ValidationResult validate(Aggregate aggregate) {
		ValidationResult result = new ValidationResult();
		result.addAllFrom(namedValidator.validate(aggregate));
		List<Variable> variables = aggregate.getVariables();
		// With fewer than two variables the operator is not checked; for example, one variable
		// yields only the count error.
		if (variables.size() < 2) {
			result.addError(WelnorenLocale.getWelnorenString("AggregateVariables.text"));
		} else {
			result.addAllFrom(validateOperator(aggregate.getOperator(), variables));
		}
		return result;
	}

	/**
	 * Precondition: the operator is a WAM, an OWA or a Fis, because every other type falls through
	 * to the Fis branch and its cast. The WAM and OWA validators take the number of variables as
	 * the expected number of weights.
	 */
	private ValidationResult validateOperator(Operator operator, List<Variable> variables) {
		if (operator instanceof WAM) {
			return new WAMValidator(variables.size()).validate((WAM) operator);
		} else if (operator instanceof OWA) {
			return new OWAValidator(variables.size()).validate((OWA) operator);
		} else {
			return new FisValidator(variables, fisCache).validate((Fis) operator);
		}
	}
}
