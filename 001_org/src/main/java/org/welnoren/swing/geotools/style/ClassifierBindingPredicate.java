/*
 * Decides which classifier indices are allowed for an attribute type. With a String binding only
 * the UniqueInterval classifier's index passes; any other binding, including null, lets every
 * index pass.
 */
package org.welnoren.swing.geotools.style;

import com.google.common.base.Predicate;

import java.util.Arrays;

import org.welnoren.geotools.model.style.BrewerStyle;

public class ClassifierBindingPredicate implements Predicate<Integer> {

	private Class<?> binding;

	/**
	 * Position of UniqueInterval in BrewerStyle.CLASSIFIERS, or -1 if it is absent.
	 */
	private static int CLASSIFIER_UNIQUE_INDEX = Arrays.asList(
			BrewerStyle.CLASSIFIERS).indexOf("UniqueInterval");

	public void setBinding(Class<?> binding) {
		this.binding = binding;
	}

	public Class<?> getBinding() {
		return binding;
	}

	@Override
	public boolean apply(Integer index) {
		return !String.class.equals(binding)
				|| index == CLASSIFIER_UNIQUE_INDEX;
	}

}
