/*
 * Presentation model for InterpolationComputerModel that revalidates the bean on every bean
 * property change. It exposes a compute action gated by that validation result. It also offers the
 * method choices, inverse distance and kriging. When the bean's current method is already of one
 * of those types, that instance is reused so its settings are kept; otherwise a new one is
 * created. The same locations go to the validator and to kriging methods.
 */
package org.welnoren.swing.r.interpolation;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.util.DefaultValidationResultModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

import org.welnoren.r.interpolation.method.RInterpolationMethod;
import org.welnoren.r.interpolation.method.inversedistance.InverseDistanceMethod;
import org.welnoren.r.interpolation.method.kriging.KrigingMethod;
import org.locationtech.jts.geom.Point;
import org.util.swing.jgoodies.validation.ValidatableAction;

public class InterpolationComputerAdapter extends PresentationModel<InterpolationComputerModel> {

	private final Iterable<Point> locations;

	private class InterpolationChangeListener implements PropertyChangeListener {

		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			// The whole result is replaced on each change, so messages from an earlier state never
			// linger. The validator is created on first use.
			getInterpolationValidationResultModel().setResult(
					getInterpolationComputerValidator().validate(getBean()));
		}
	}

	private final ValidationResultModel interpolationValidationResultModel = new DefaultValidationResultModel();
	private final InterpolationChangeListener interpolationChangeListener = new InterpolationChangeListener();
	private InterpolationComputerValidator interpolationComputerValidator;
	private RInterpolationMethod[] availableInterpolationMethods;

	public InterpolationComputerAdapter(InterpolationComputerModel bean, Iterable<Point> locations) {
		super(bean);
		this.locations = locations;
		// Added in the constructor and removed in release; without the removal the bean would keep
		// calling back into a released adapter.
		addBeanPropertyChangeListener(getInterpolationChangeListener());
	}

	public RInterpolationMethod[] getAvailableInterpolationMethods() {
		if (availableInterpolationMethods != null)
			return availableInterpolationMethods;
		// Built once on first call, so a method set on the bean afterwards is not reflected in
		// this array.
		availableInterpolationMethods =
				new RInterpolationMethod[] { getInverseDistanceMethod(),
						getKrigingMethod() };
		return availableInterpolationMethods;
	}

	public Action getComputeAction() {
		// Each call makes a new action, but all of them watch the same result model and so enable
		// and disable together.
		return new ValidatableAction(getInterpolationValidationResultModel(), getBean());
	}

	private PropertyChangeListener getInterpolationChangeListener() {
		return interpolationChangeListener;
	}

	public InterpolationComputerValidator getInterpolationComputerValidator() {
		if (interpolationComputerValidator != null)
			return interpolationComputerValidator;
		interpolationComputerValidator = new InterpolationComputerValidator(getLocations());
		return interpolationComputerValidator;
	}

	private RInterpolationMethod getInterpolationMethod() {
		return (RInterpolationMethod) getValue(InterpolationComputerModel.PROPERTY_METHOD);
	}

	public ValidationResultModel getInterpolationValidationResultModel() {
		return interpolationValidationResultModel;
	}

	private InverseDistanceMethod getInverseDistanceMethod() {
		// Keeps the current inverse distance instance when selected; otherwise offers a new
		// default one.
		return getInterpolationMethod() instanceof InverseDistanceMethod ?
				(InverseDistanceMethod) getInterpolationMethod() :
				new InverseDistanceMethod();
	}

	private KrigingMethod getKrigingMethod() {
		if (getInterpolationMethod() instanceof KrigingMethod) {
			KrigingMethod krigingMethod = (KrigingMethod) getInterpolationMethod();
			// A reused kriging method has its locations reset to this adapter's; a new one
			// receives them through its constructor.
			krigingMethod.setLocations(locations);
			return krigingMethod;
		} else {
			return new KrigingMethod(getLocations());
		}
	}

	private Iterable<Point> getLocations() {
		return locations;
	}

	@Override
	public void release() {
		super.release();
		removeBeanPropertyChangeListener(getInterpolationChangeListener());
	}
}
