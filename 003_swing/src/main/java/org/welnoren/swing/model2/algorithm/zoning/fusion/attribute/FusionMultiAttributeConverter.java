/*
 * Read-only value model that derives a Boolean from the fusion attribute list: it is true once at
 * least two attributes carry a distance other than none. Setting a value throws.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.attribute;

import com.google.common.base.Predicates;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

import org.welnoren.model2.algorithm.zoning.fusion.attribute.FusionAttribute;
import org.util.iterator.IterableUtils;
import org.util.jgoodies.binding.value.AbstractNewValueConverter;

public class FusionMultiAttributeConverter extends AbstractNewValueConverter {

	public FusionMultiAttributeConverter(ValueModel fusionAttributesModel) {
		super(fusionAttributesModel);
	}

	// True when more than one fusion attribute has a distance other than "none".
	private Object convertFromFusionAttributes(
			List<FusionAttribute> fusionAttributes) {
		// For example, distances none, fuzzy and fuzzy give a count of 2 and so true, while a
		// single active attribute gives false.
		return IterableUtils.frequency(
				fusionAttributes,
				Predicates.not(FusionAttributeUtils
						.isNoneFusionAttributeDistance())) > 1;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object convertFromSubject(Object subjectValue) {
		return convertFromFusionAttributes((List<FusionAttribute>) subjectValue);
	}

	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}

}
