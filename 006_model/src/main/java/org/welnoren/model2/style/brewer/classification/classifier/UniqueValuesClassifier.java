/*
 * Turns sorted values into explicit rules, one per distinct value, or per run of consecutive
 * distinct values when there are more values than classes. It accepts every binding, texts
 * included.
 */
package org.welnoren.model2.style.brewer.classification.classifier;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.welnoren.model2.style.brewer.classification.palette.Palette;
import org.welnoren.model2.style.brewer.rule.Rule;
import org.welnoren.model2.style.brewer.rule.builder.RuleBuilder;
import org.welnoren.model2.style.brewer.rule.explicit.ExplicitRule;

/**
 * A class per distinct value; with more values than classes, consecutive values share a class.
 * The only classifier of text values.
 */
@SuppressWarnings("serial")
public class UniqueValuesClassifier extends Classifier {

	public UniqueValuesClassifier() {
		super("UniqueValues");
	}

	@Override
	public boolean isApplicable(Class<?> binding) {
		return true;
	}

	@Override
	public List<Rule> getRules(List<?> sortedValues, int classes, Palette palette,
			RuleBuilder ruleBuilder) {
		List<Object> distinct = new ArrayList<Object>();
		for (Object value : sortedValues) {
			// Comparing with the last kept value removes duplicates only because the input is
			// sorted.
			if (distinct.isEmpty() || !distinct.get(distinct.size() - 1).equals(value)) {
				distinct.add(value);
			}
		}
		// No more classes than distinct values; with no values count is 0 and no rules are made.
		int count = Math.min(Math.max(1, classes), distinct.size());
		List<Color> colors = RuleBuilder.getColors(palette, count);
		List<Rule> rules = new ArrayList<Rule>();
		for (int i = 0; i < count; i++) {
			// Integer division spreads the values evenly: 5 values in 2 classes give [0, 2) and
			// [2, 5).
			rules.add(new ExplicitRule(distinct.subList(i * distinct.size() / count,
					(i + 1) * distinct.size() / count), colors.get(i)));
		}
		return rules;
	}
}
