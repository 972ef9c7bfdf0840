/*
 * Checks that a merge rule carries a threshold within bounds. The current maxima are read from the
 * two value models on every call, so a change to them applies at the next validation. A null merge
 * is an error, and a merge of any other type gets an empty result.
 */
package org.welnoren.model2.algorithm.zoning.merge;

import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.welnoren.model2.algorithm.zoning.merge.area.AreaMerge;
import org.welnoren.model2.algorithm.zoning.merge.size.SizeMerge;

/**
 * A size merge needs a size in [1, maximum size]; an area merge an area in [0, maximum area]. The
 * maxima are read from their models at each validation.
 */
public class MergeValidator implements Validator<Merge> {

	private final ValueModel maxSizeModel;
	private final ValueModel maxAreaModel;

	public MergeValidator(ValueModel maxSizeModel, ValueModel maxAreaModel) {
		this.maxSizeModel = maxSizeModel;
		this.maxAreaModel = maxAreaModel;
	}

	@Override
	public ValidationResult validate(Merge merge) {
		ValidationResult result = new ValidationResult();
		if (merge == null) {
			result.addError("Merge is required");
		} else if (merge instanceof SizeMerge) {
			Integer size = ((SizeMerge) merge).getSize();
			Number maxSize = (Number) maxSizeModel.getValue();
			// A null maximum leaves only the lower bound; e.g. with a maximum of 10, sizes 0 and
			// 11 fail and 1 to 10 pass.
			if (size == null || size < 1 || (maxSize != null && size > maxSize.intValue())) {
				result.addError(String.format("Size must be in [1, %s]", maxSize));
			}
		} else if (merge instanceof AreaMerge) {
			Double area = ((AreaMerge) merge).getArea();
			Number maxArea = (Number) maxAreaModel.getValue();
			// Area 0 passes, and it makes no zone of non-negative area small.
			if (area == null || area < 0 || (maxArea != null && area > maxArea.doubleValue())) {
				result.addError(String.format("Area must be in [0, %s]", maxArea));
			}
		}
		return result;
	}
}
