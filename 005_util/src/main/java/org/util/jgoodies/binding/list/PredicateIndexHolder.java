package org.util.jgoodies.binding.list;

import com.google.common.base.Predicate;
import com.jgoodies.binding.value.AbstractValueModel;

/**
 * Selection index holder of a SelectionInList that refuses the indices the predicate rejects:
 * the index stays and is announced again, so the selection goes back to its element. -1 (no
 * selection) is always accepted.
 */
public class PredicateIndexHolder extends AbstractValueModel {

	private final Predicate<Integer> indexPredicate;
	private int index = -1;

	public PredicateIndexHolder(Predicate<Integer> indexPredicate) {
		this.indexPredicate = indexPredicate;
	}

	@Override
	public Object getValue() {
		return index;
	}

	@Override
	public void setValue(Object newValue) {
		int newIndex = newValue == null ? -1 : ((Integer) newValue).intValue();
		int oldIndex = index;
		if (newIndex < 0 || indexPredicate.apply(newIndex)) {
			index = newIndex;
			fireValueChange(oldIndex, newIndex);
		} else if (newIndex != oldIndex) {
			fireValueChange(newIndex, oldIndex);
		}
	}
}
