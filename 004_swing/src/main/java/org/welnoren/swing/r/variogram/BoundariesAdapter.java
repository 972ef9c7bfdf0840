/*
 * Specializes the optional-bean adapter for boundaries models, passing the value channel, a
 * reference bean and the bean class straight to OptionalAdapter.
 */
package org.welnoren.swing.r.variogram;

import com.jgoodies.binding.value.ValueModel;

import org.welnoren.r.variogram.BoundariesModel;
import org.util.swing.guava.base.OptionalAdapter;

public class BoundariesAdapter extends
		OptionalAdapter<BoundariesModel> {

	public BoundariesAdapter(ValueModel optionalBeanChannel,
			BoundariesModel reference, Class<BoundariesModel> binding) {
		super(optionalBeanChannel, reference, binding);
	}

}
