/*
 * Checks proposed shapefile attribute names one by one and collects every error rather than
 * stopping at the first: a name is rejected if blank, longer than maxWidth characters, or equal,
 * ignoring case, to an earlier name.
 */
package org.welnoren.model2.export.source.feature.shapefile;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.attribute.name.AttributeName;

/**
 * New attribute names for a shapefile: not empty, at most maxWidth characters, and all different
 * (ignoring case, as in dBase files).
 */
public class ShapefileAttributeNamesValidator implements Validator<List<AttributeName>> {

	private final int maxWidth;

	public ShapefileAttributeNamesValidator(int maxWidth) {
		this.maxWidth = maxWidth;
	}

	@Override
	public ValidationResult validate(List<AttributeName> attributeNames) {
		ValidationResult result = new ValidationResult();
		Set<String> names = new HashSet<String>();
		for (AttributeName attributeName : attributeNames) {
			String name = attributeName.getName();
			// A blank name is reported under the attribute's own name, since there is no new name
			// to show.
			if (name == null || name.trim().isEmpty()) {
				result.addError(String.format(WelnorenLocale.getWelnorenString("EmptyAttributeName.pattern"),
						attributeName.getAttribute().getName()));
			} else if (name.length() > maxWidth) {
				result.addError(String.format(WelnorenLocale.getWelnorenString("AttributeNameTooLong.pattern"), name,
						maxWidth));
			} else if (!names.add(name.toUpperCase(Locale.ROOT))) {
				result.addError(String.format(WelnorenLocale.getWelnorenString("DuplicateAttributeName.pattern"), name));
			}
		}
		return result;
	}
}
