package org.util.swing.guava.collect;

import com.jgoodies.binding.value.ValueModel;

/**
 * The lower and upper endpoints of a closed Guava Range, edited separately.
 */
public interface RangeAdapter {

	ValueModel getLowerModel();

	ValueModel getUpperModel();

	void release();
}
