/*
 * Read-only value model that reports whether every fusion attribute of the subject Fusion has the
 * none distance. Unlike FusionMultiAttributeConverter, its subject is the Fusion bean itself
 * rather than the attribute list, and writing throws.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.attribute;

import com.google.common.collect.Iterables;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.algorithm.zoning.fusion.Fusion;
import org.welnoren.model2.algorithm.zoning.fusion.attribute.FusionAttribute;
import org.util.jgoodies.binding.value.AbstractNewValueConverter;

public class IsNoneFusionAttributeDistancesConverter extends
		AbstractNewValueConverter {

	public IsNoneFusionAttributeDistancesConverter(ValueModel fusionModel) {
		super(fusionModel);
	}

	private boolean convertFromFusion(Fusion fusion) {
		return convertFromFusionAttributes(fusion
				.getFusionAttributes());
	}

	private boolean convertFromFusionAttributes(
			Iterable<FusionAttribute> fusionAttributes) {
		// Iterables.all is true for an empty iterable, so a fusion with no attributes counts as
		// all none.
		return Iterables.all(fusionAttributes,
				FusionAttributeUtils.isNoneFusionAttributeDistance());
	}

	@Override
	public Boolean convertFromSubject(Object subjectValue) {
		return convertFromFusion((Fusion) subjectValue);
	}

	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}
}
