package org.welnoren.model2.style.brewer.classification.classifier;

import java.io.Serializable;
import java.util.List;

import org.util.object.Named;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.style.brewer.classification.palette.Palette;
import org.welnoren.model2.style.brewer.rule.Rule;
import org.welnoren.model2.style.brewer.rule.builder.RuleBuilder;

/**
 * A way to split the values of a channel into classes. Classifiers of one class are equal.
 */
@SuppressWarnings("serial")
public abstract class Classifier implements Named, Serializable {

	private final String key;

	protected Classifier(String key) {
		this.key = key;
	}

	/** The localized name, from "Classifier." + key. */
	@Override
	public String getName() {
		return WelnorenLocale.getWelnorenString("Classifier." + key);
	}

	/** Whether it can classify the values of the binding: numbers only, unless said otherwise. */
	public boolean isApplicable(Class<?> binding) {
		return Number.class.isAssignableFrom(binding);
	}

	/**
	 * The rules of at most classes classes of the sorted values, coloured from the palette in
	 * order.
	 */
	public abstract List<Rule> getRules(List<?> sortedValues, int classes, Palette palette,
			RuleBuilder ruleBuilder);

	@Override
	public boolean equals(Object obj) {
		return obj != null && obj.getClass() == getClass();
	}

	@Override
	public int hashCode() {
		return getClass().hashCode();
	}

	@Override
	public String toString() {
		return key;
	}
}
