/*
 * Exposes one opacity value model in two forms: the model itself, and a slider-ready range model
 * built over it once, in the constructor. Both getters return these same stored objects, so
 * everything bound through the adapter reads and writes one shared value.
 */
package org.welnoren.swing.model2.style.opacity;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.BoundedRangeModel;

import org.welnoren.swing.util.BoundedRangeModelAdapter;
import org.welnoren.swing.util.BoundedValueModel;

public class DefaultOpacityAdapter implements OpacityAdapter {

	// //////////
	// Fields //
	// //////////

	private final ValueModel opacityModel;

	private BoundedRangeModel opacityBoundedRangeModel;

	// ///////////////
	// Constructor //
	// ///////////////

	public DefaultOpacityAdapter(ValueModel opacityModel) {
		this.opacityModel = opacityModel;
		initializeOpacityBoundedRangeModel();
	}

	// //////////////
	// Initialize //
	// //////////////

	private void initializeOpacityBoundedRangeModel() {
		// The opacity model is first limited to Doubles from 0 to 1, and a converter then adapts
		// it to the range model. A slider using it therefore edits the original model.
		opacityBoundedRangeModel = new BoundedRangeModelAdapter(
				BoundedRangeModelAdapter.createConverter(
						BoundedValueModel.createBoundedValueModel(
								opacityModel, 0d, 1d, Double.class),
						Double.class));
	}

	// ////////////////////
	// OpacityAdapter //
	// ////////////////////

	@Override
	public void release() {
	}

	@Override
	public ValueModel getOpacityModel() {
		return opacityModel;
	}

	@Override
	public BoundedRangeModel getOpacityBoundedRangeModel() {
		return opacityBoundedRangeModel;
	}

}
