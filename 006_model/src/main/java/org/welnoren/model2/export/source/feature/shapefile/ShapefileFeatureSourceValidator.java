package org.welnoren.model2.export.source.feature.shapefile;

import java.util.ArrayList;
import java.util.List;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.attribute.name.AttributeName;
import org.welnoren.model2.feature.source.FeatureSource;

/**
 * A feature source can be written as a shapefile when its data attribute names are valid
 * shapefile names (see ShapefileAttributeNamesValidator).
 */
public class ShapefileFeatureSourceValidator implements Validator<FeatureSource> {

	private final int maxWidth;

	public ShapefileFeatureSourceValidator(int maxWidth) {
		this.maxWidth = maxWidth;
	}

	@Override
	public ValidationResult validate(FeatureSource featureSource) {
		List<AttributeName> attributeNames = new ArrayList<AttributeName>();
		for (Attribute attribute : featureSource.getDataAttributes()) {
			attributeNames.add(new AttributeName(attribute));
		}
		return new ShapefileAttributeNamesValidator(maxWidth).validate(attributeNames);
	}
}
