/*
 * Derives a read-only list from a value model that holds the fusion attributes. The list keeps, in
 * their order, only the attributes whose distance is not the none distance. Writes through
 * setValue are rejected.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.attribute;

import com.google.common.base.Predicates;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

import org.welnoren.model2.algorithm.zoning.fusion.attribute.FusionAttribute;
import org.util.jgoodies.binding.value.AbstractNewValueConverter;

/**
 * Converter for generating the list of fusion attributes whose attribute
 * distance is not none
 */
public class SelectedFusionAttributeConverter extends AbstractNewValueConverter {

	public SelectedFusionAttributeConverter(ValueModel fusionAttributesModel) {
		super(fusionAttributesModel);
	}

	private List<FusionAttribute> convertFromFusionAttributes(List<FusionAttribute> fusionAttributes) {
		// Iterables.filter gives a lazy view. copyOf snapshots it into an immutable list, so later
		// changes to the source list do not show in a value already handed out.
		return ImmutableList.copyOf(Iterables.filter(fusionAttributes,
				Predicates.not(FusionAttributeUtils.isNoneFusionAttributeDistance())));
	}

	@Override
	public List<FusionAttribute> convertFromSubject(Object subjectValue) {
		// The subject value is cast unchecked to a list, so a non-list subject fails here with
		// ClassCastException.
		return convertFromFusionAttributes((List<FusionAttribute>) subjectValue);
	}

	/**
	 * Not supported, this converter is read-only.
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}

}
