package org.util.jgoodies.binding.list;

import com.google.common.base.Predicate;

import java.util.List;

/**
 * Selection index holder that refuses the indices of the elements the predicate rejects.
 */
public class PredicateValueIndexHolder<T> extends PredicateIndexHolder {

	public PredicateValueIndexHolder(final List<T> list, final Predicate<T> predicate) {
		super(index -> index < list.size() && predicate.apply(list.get(index)));
	}
}
