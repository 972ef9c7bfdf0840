/*
 * Turns RWelnoRen's initialized property into an observable initializing flag by negating it, for
 * the panel to bind to.
 */
package org.welnoren.swing.r2.initializing;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ConverterFactory;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.r2.RWelnoRen;

public class DefaultRWelnoRenInitializingAdapter implements RWelnoRenInitializingAdapter {
	private final BeanAdapter<RWelnoRen> rWelnoRenAdapter;

	public DefaultRWelnoRenInitializingAdapter(final RWelnoRen rWelnoRen) {
		// With observeChanges set to true, the adapter listens for property changes, so the value
		// models follow later setInitialized calls.
		rWelnoRenAdapter = new BeanAdapter<RWelnoRen>(rWelnoRen, true);
	}

	@Override
	public ValueModel isInitializingModel() {
		// Each call builds a new negator, so initialized true reads as initializing false.
		return ConverterFactory.createBooleanNegator(rWelnoRenAdapter
				.getValueModel("initialized"));
	}
	@Override
	public void release() {
		rWelnoRenAdapter.release();
	}
}
