/*
 * Checks that a source can be fused: it needs a Point or MultiPoint geometry type, at least one
 * numeric attribute and at least one feature. Each failed check adds an error with a localized
 * text. Only when all three checks pass are the numeric values scanned, and a warning is added if
 * any is missing.
 */
package org.welnoren.model2.process.data.fusion;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.springframework.stereotype.Component;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.geometry.multi.point.MultiPoint;
import org.welnoren.model2.geometry.point.Point;

/**
 * A data fusion needs points with at least one numeric attribute; missing values are warned of, as
 * the fusion gives no value where one is missing.
 */
@Component("fusionableSourceValidator")
public class FusionableSourceValidator implements Validator<FeatureSource> {

	@Override
	public ValidationResult validate(FeatureSource featureSource) {
		ValidationResult result = new ValidationResult();
		Class<?> binding = featureSource.getGeometryAttribute().getBinding();
		if (!Point.class.equals(binding) && !MultiPoint.class.equals(binding)) {
			result.addError(WelnorenLocale.getWelnorenString("FusionNeedsPoints.text"));
		}
		if (FusionableSource.getNumericIndexes(featureSource).isEmpty()) {
			result.addError(WelnorenLocale.getWelnorenString("FusionNeedsNumericAttribute.text"));
		}
		if (featureSource.getFeatures().isEmpty()) {
			result.addError(WelnorenLocale.getWelnorenString("FusionNeedsFeatures.text"));
		}
		// Skipped whenever an error exists, so a source without numeric attributes or features
		// gets no extra warning.
		if (!result.hasErrors() && hasMissingValues(featureSource)) {
			result.addWarning(WelnorenLocale.getWelnorenString("FusionMissingValues.text"));
		}
		return result;
	}

	private static boolean hasMissingValues(FeatureSource featureSource) {
		for (Feature feature : featureSource.getFeatures()) {
			for (int index : FusionableSource.getNumericIndexes(featureSource)) {
				// A null, a non-number or a NaN number counts as missing, and the first one found
				// ends the scan.
				if (!(feature.getValue(index) instanceof Number)
						|| Double.isNaN(((Number) feature.getValue(index)).doubleValue())) {
					return true;
				}
			}
		}
		return false;
	}

	static boolean isNumeric(Attribute attribute) {
		// isAssignableFrom admits Number and its subclasses, such as Integer and Double; a String
		// binding is not numeric.
		return Number.class.isAssignableFrom(attribute.getBinding());
	}
}
