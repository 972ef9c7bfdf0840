/*
 * Contract for giving opacity both as a plain value model and as a bounded range model for
 * sliders, along with a release hook.
 */
package org.welnoren.swing.model2.style.opacity;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.BoundedRangeModel;

public interface OpacityAdapter {
	
	public abstract void release();

	public abstract ValueModel getOpacityModel();

	public abstract BoundedRangeModel getOpacityBoundedRangeModel();

}
