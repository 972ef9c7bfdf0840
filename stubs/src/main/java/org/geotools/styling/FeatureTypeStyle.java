// Stand-in for GeoTools' org.geotools.styling.FeatureTypeStyle: a list of rules.
package org.geotools.styling;

import java.util.ArrayList;
import java.util.List;

public class FeatureTypeStyle {

	private final List<Rule> rules = new ArrayList<>();

	public FeatureTypeStyle() {
	}

	public FeatureTypeStyle(Rule... rules) {
		this.rules.addAll(List.of(rules));
	}

	public List<Rule> rules() {
		return rules;
	}

	@Override
	public String toString() {
		return "FeatureTypeStyle" + rules;
	}
}
