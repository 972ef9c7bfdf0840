/*
 * Compares a border with the features it should bound and gathers the findings in one
 * ValidationResult. It first warns when the two coordinate systems are known and differ, then
 * counts the features the border geometry does not intersect. The border's system and geometry are
 * both asked for relative to the feature source.
 */
package org.welnoren.model2.contour.validation;

import com.jgoodies.validation.ValidationResult;

import org.locationtech.jts.geom.Geometry;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.contour.Contour;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.coordinate_system.none.NoneCoordinateSystem;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.FeatureSource;

/**
 * Checks a border against the data it bounds: an error when no datum lies in the border, warnings
 * when some lie outside or when both have known but different coordinate systems.
 */
public class ContourFeatureSourceBinaryValidator {

	public ValidationResult validate(Contour contour, FeatureSource featureSource) {
		ValidationResult result = new ValidationResult();
		CoordinateSystem contourSystem = contour.getCoordinateSystem(featureSource);
		CoordinateSystem dataSystem = featureSource.getCoordinateSystem();
		// A null system or a NoneCoordinateSystem on either side skips this check; equality is
		// each class's own equals.
		if (isKnown(contourSystem) && isKnown(dataSystem) && !contourSystem.equals(dataSystem)) {
			result.addWarning(String.format(WelnorenLocale.getWelnorenString("BorderCoordinateSystem.pattern"),
					contourSystem.getName(), dataSystem.getName()));
		}
		Geometry border = contour.getGeometry(featureSource);
		int outside = 0;
		for (Feature feature : featureSource.getFeatures()) {
			// A null border counts every feature as outside.
			if (border == null || !border.intersects(feature.getGeometry())) {
				outside++;
			}
		}
		// With 10 features and 3 outside, a warning reports 3 of 10; with all 10 outside it is an
		// error; a source without features also gives the error, as 0 equals 0.
		if (outside == featureSource.getFeatures().size()) {
			result.addError(WelnorenLocale.getWelnorenString("BorderWithoutData.text"));
		} else if (outside > 0) {
			result.addWarning(String.format(WelnorenLocale.getWelnorenString("DataOutsideBorder.pattern"), outside,
					featureSource.getFeatures().size()));
		}
		return result;
	}

	private static boolean isKnown(CoordinateSystem coordinateSystem) {
		return coordinateSystem != null && !(coordinateSystem instanceof NoneCoordinateSystem);
	}
}
