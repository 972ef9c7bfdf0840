package org.welnoren.model2.contour.validation.file;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.contour.file.FileContour;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.geometry.GeometryUtils;

/**
 * A border file must hold polygons; several polygons are accepted with a warning, as their union
 * becomes the border. Reading the file may throw.
 */
public class FileBorderValidator implements Validator<FileContour> {

	@Override
	public ValidationResult validate(FileContour fileContour) {
		ValidationResult result = new ValidationResult();
		FeatureSource featureSource = fileContour.getFeatureSource();
		if (!GeometryUtils.isPolygon(featureSource.getGeometryAttribute().getBinding())) {
			result.addError(WelnorenLocale.getWelnorenString("BorderNotPolygon.text"));
		} else if (featureSource.getFeatures().isEmpty()) {
			result.addError(WelnorenLocale.getWelnorenString("BorderWithoutPolygon.text"));
		} else if (featureSource.getFeatures().size() > 1) {
			result.addWarning(String.format(WelnorenLocale.getWelnorenString("BorderSeveralPolygons.pattern"),
					featureSource.getFeatures().size()));
		}
		return result;
	}
}
