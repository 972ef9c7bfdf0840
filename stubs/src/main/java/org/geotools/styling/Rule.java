// Stand-in for GeoTools' org.geotools.styling.Rule: symbolizers for the features a filter accepts
// (all features without a filter; with elseFilter, those no other rule of the style accepts).
package org.geotools.styling;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.opengis.filter.Filter;

@Getter
@Setter
public class Rule {

	private String name;
	private String title;
	private Filter filter;
	private boolean elseFilter;
	private final List<Symbolizer> symbolizers = new ArrayList<>();

	public Rule() {
	}

	public Rule(Filter filter, Symbolizer... symbolizers) {
		this.filter = filter;
		this.symbolizers.addAll(List.of(symbolizers));
	}

	public List<Symbolizer> symbolizers() {
		return symbolizers;
	}

	@Override
	public String toString() {
		return "Rule " + title + " " + filter + " " + symbolizers;
	}
}
