package org.welnoren.model2.attribute;

import java.util.List;

import com.google.common.base.Predicate;

/**
 * Accepts the indexes of the attributes whose values are of the binding (or of a subclass, e.g.
 * Integer for Number).
 */
public class AttributeBindingPredicate<T extends Attribute> implements Predicate<Integer> {

	private final List<T> attributes;
	private final Class<?> binding;

	public AttributeBindingPredicate(List<T> attributes, Class<?> binding) {
		this.attributes = attributes;
		this.binding = binding;
	}

	@Override
	public boolean apply(Integer index) {
		return index != null && index >= 0 && index < attributes.size()
				&& binding.isAssignableFrom(attributes.get(index).getBinding());
	}
}
