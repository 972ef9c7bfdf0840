/*
 * Checks a fusion before it runs: each input needs an attribute that the feature source offers,
 * and each aggregate is passed to an aggregate validator whose messages are tagged with the
 * aggregate's name. A fusion with no inputs and no aggregates gives an empty result. The validator
 * for aggregates is built anew on every call, with a first argument that always returns the empty
 * result.
 */
package org.welnoren.model2.algorithm.data.fusion;

import com.jgoodies.validation.ValidationMessage;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;
import com.jgoodies.validation.message.SimpleValidationMessage;

import org.fispro.fis.caching.FisCache;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;
import org.welnoren.model2.algorithm.data.fusion.aggregate.AggregateValidator;
import org.welnoren.model2.algorithm.data.fusion.input.Input;
import org.welnoren.model2.feature.source.FeatureSource;

/**
 * A fusion can be performed when every input's attribute is in the source and every aggregate is
 * valid; messages name the input or aggregate.
 */
public class FusionValidator implements Validator<DataFusion> {

	private final FeatureSource featureSource;

	private final FisCache fisCache;

	public FusionValidator(FeatureSource featureSource, FisCache fisCache) {
		this.featureSource = featureSource;
		this.fisCache = fisCache;
	}

	@Override
	public ValidationResult validate(DataFusion dataFusion) {
		ValidationResult result = new ValidationResult();
		for (Input input : dataFusion.getInputs()) {
			// A missing attribute and an attribute the source does not list both give the same
			// error, filled in with the input name and the source name.
			if (input.getAttribute() == null || !featureSource.getDataAttributes().contains(input.getAttribute())) {
				result.addError(String.format(WelnorenLocale.getWelnorenString("InputAttributeNotInSource.pattern"),
						input.getName(), featureSource.getName()));
			}
		}
		// The names were checked when each aggregate was edited.
		AggregateValidator aggregateValidator = new AggregateValidator(named -> ValidationResult.EMPTY, fisCache);
		for (Aggregate aggregate : dataFusion.getAggregates()) {
			for (ValidationMessage message : aggregateValidator.validate(aggregate).getMessages()) {
				// The severity is kept and the aggregate's name is put in front, so a message "no
				// weights" from aggregate Soil reads "Soil: no weights".
				result.add(new SimpleValidationMessage(aggregate.getName() + ": " + message.formattedText(),
						message.severity()));
			}
		}
		return result;
	}
}
