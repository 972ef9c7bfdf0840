package org.util.jgoodies.validation.util;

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

	@Override
	public void release() {
		for (ValidationResultModelProvider provider : providers) {
			ValidationResultModel validationResultModel = provider.getValidationResultModel();
			remove(validationResultModel);
		}
	}
}
