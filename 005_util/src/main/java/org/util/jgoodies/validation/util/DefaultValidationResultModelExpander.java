/*
 * Joins the result models of several providers into one container model: each provider's model is
 * added in the constructor and removed again by release. The expanded result is the container's
 * join of all messages, while the collapsed result replaces them with one localized invalid-input
 * message carrying their highest severity.
 */
package org.util.jgoodies.validation.util;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.ValidationResultModelProvider;
import com.jgoodies.validation.message.SimpleValidationMessage;
import com.jgoodies.validation.util.ValidationResultModelContainer;

import org.util.i18n.UtilLocale;

public class DefaultValidationResultModelExpander extends ValidationResultModelContainer implements
		ValidationResultModelExpander {

	private final ValidationResultModelProvider[] providers;

	public DefaultValidationResultModelExpander(ValidationResultModelProvider[] providers) {
		super(new SimpleValidationMessage(UtilLocale.getUtilString("InvalidInput.text")));
		this.providers = providers;
		for (ValidationResultModelProvider provider : providers) {
			add(provider.getValidationResultModel());
		}
	}

	/** Collapsed, one message at the worst severity of the providers' results; empty while they are. */
	@Override
	public ValidationResult getCollapsedValidationResult() {
		// The severity of the joined result is the worst of its messages: one warning and one
		// error give error.
		ValidationResult expanded = getExpandedValidationResult();
		if (expanded.isEmpty()) {
			// Shared empty constant, with no message while every provider is valid.
			return ValidationResult.EMPTY;
		}
		ValidationResult collapsed = new ValidationResult();
		collapsed.add(new SimpleValidationMessage(UtilLocale.getUtilString("InvalidInput.text"), expanded.getSeverity()));
		return collapsed;
	}

	@Override
	public void release() {
		for (ValidationResultModelProvider provider : providers) {
			ValidationResultModel validationResultModel = provider.getValidationResultModel();
			remove(validationResultModel);
		}
	}
}
