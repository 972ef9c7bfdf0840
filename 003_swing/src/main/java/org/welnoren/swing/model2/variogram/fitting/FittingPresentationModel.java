/*
 * Presentation model over the Fitting held in a channel, which exposes each fitting property as a
 * non-editable value model. Each getter builds its model on the first call from the named bean
 * property, marks it non-editable and caches it in a field, so later calls return the same
 * instance. Swapping the Fitting in the channel is handled by the PresentationModel base, so the
 * cached models do not need to be rebuilt.
 */
package org.welnoren.swing.model2.variogram.fitting;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.value.AbstractWrappedValueModel;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.process.variogram.fitting.Fitting;
import org.util.object.NamedConverter;

@SuppressWarnings("serial")
public class FittingPresentationModel extends
		PresentationModel<Fitting> implements FittingAdapter {

	// //////////
	// Fields //
	// //////////

	// ValueModels
	private AbstractWrappedValueModel methodModel;
	private AbstractWrappedValueModel nuggetModel;
	private AbstractWrappedValueModel sillModel;
	private AbstractWrappedValueModel a1Model;

	/** Shows the fitting held by the channel (none while it holds null). */
	public FittingPresentationModel(ValueModel fittingChannel) {
		super(fittingChannel);
	}

	// //////////////////
	// FittingAdapter //
	// //////////////////

	@Override
	public ValueModel getA1Model() {
		if (a1Model == null) {
			a1Model = getComponentModel("a1");
			// The model is marked non-editable so that views bound to it treat the value as output
			// only.
			a1Model.setEditable(false);
		}
		return a1Model;
	}

	@Override
	public ValueModel getMethodModel() {
		if (methodModel == null) {
			// Unlike the three numeric properties, method is wrapped by NamedConverter before it
			// is cached, and the wrapper is what gets exposed.
			methodModel = NamedConverter.namedConverter(getComponentModel("method"));
			methodModel.setEditable(false);
		}
		return methodModel;
	}

	@Override
	public ValueModel getNuggetModel() {
		if (nuggetModel == null) {
			nuggetModel = getComponentModel("nugget");
			nuggetModel.setEditable(false);
		}
		return nuggetModel;
	}

	@Override
	public ValueModel getSillModel() {
		if (sillModel == null) {
			sillModel = getComponentModel("sill");
			sillModel.setEditable(false);
		}
		return sillModel;
	}

}
