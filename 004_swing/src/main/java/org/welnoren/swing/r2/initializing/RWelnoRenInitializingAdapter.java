/*
 * Supplies a value model for whether R is still initializing, and a way to release it.
 */
package org.welnoren.swing.r2.initializing;

import com.jgoodies.binding.value.ValueModel;

public interface RWelnoRenInitializingAdapter {
	ValueModel isInitializingModel();
	void release();
}
