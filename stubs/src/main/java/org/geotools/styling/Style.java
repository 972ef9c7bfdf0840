// Stand-in for GeoTools' org.geotools.styling.Style: the style of a layer, a list of feature type styles.
package org.geotools.styling;

import java.util.ArrayList;
import java.util.List;

public class Style {

	private final List<FeatureTypeStyle> featureTypeStyles = new ArrayList<>();

	public Style() {
	}

	public Style(FeatureTypeStyle... featureTypeStyles) {
		this.featureTypeStyles.addAll(List.of(featureTypeStyles));
	}

	public List<FeatureTypeStyle> featureTypeStyles() {
		return featureTypeStyles;
	}

	@Override
	public String toString() {
		return "Style" + featureTypeStyles;
	}
}
