/*
 * Checks a ZoningProcess before a run for the two conditions that otherwise make its compute steps
 * throw: a missing contour, and a fusion whose attributes all use the None distance.
 */
package org.welnoren.model2.process.zoning;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.welnoren.model2.algorithm.zoning.fusion.attribute.FusionAttribute;
import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.none.NoneAttributeDistanceUtils;

/**
 * A zoning needs a border and at least one attribute taking part in the fusion.
 */
public class ZoningProcessValidator implements Validator<ZoningProcess> {

	@Override
	public ValidationResult validate(ZoningProcess zoningProcess) {
		ValidationResult result = new ValidationResult();
		if (zoningProcess.getContour() == null) {
			result.addError("A border is required");
		}
		boolean fused = false;
		for (FusionAttribute fusionAttribute : zoningProcess.getFusion().getFusionAttributes()) {
			// fused turns true once any attribute has a distance other than None; an empty list
			// counts as none fused, and both errors can be reported together.
			fused |= !NoneAttributeDistanceUtils.isNoneAttributeDistance(fusionAttribute.getAttributeDistance());
		}
		if (!fused) {
			result.addError("Select at least one attribute for the fusion");
		}
		return result;
	}
}
