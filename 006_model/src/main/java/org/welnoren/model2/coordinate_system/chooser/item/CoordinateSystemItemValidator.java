/*
 * Checks a chooser entry before it is used: a null entry asks the user to select one, and an entry
 * whose code EpsgDatabase does not list is reported with that code. At most one error is added.
 */
package org.welnoren.model2.coordinate_system.chooser.item;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.springframework.stereotype.Component;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.coordinate_system.epsg.EpsgDatabase;

/**
 * A chosen entry must exist and be one the program knows.
 */
@Component("coordinateSystemItemValidator")
public class CoordinateSystemItemValidator implements Validator<CoordinateSystemItem> {

	@Override
	public ValidationResult validate(CoordinateSystemItem coordinateSystemItem) {
		ValidationResult result = new ValidationResult();
		if (coordinateSystemItem == null) {
			result.addError(WelnorenLocale.getWelnorenString("SelectCoordinateSystem.text"));
		} else if (!EpsgDatabase.contains(coordinateSystemItem.getCode())) {
			result.addError(String.format(WelnorenLocale.getWelnorenString("UnknownCoordinateSystem.pattern"),
					coordinateSystemItem.getCode()));
		}
		return result;
	}
}
