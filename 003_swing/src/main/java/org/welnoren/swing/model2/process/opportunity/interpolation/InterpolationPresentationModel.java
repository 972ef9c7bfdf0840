/*
 * Exposes an opportunity process's interpolation to Swing binding. The bean's "grid" and "method"
 * properties become value models, and the method can be chosen from two candidates, inverse
 * distance and kriging. It also supplies a cached parameters-action model and a compute action
 * wrapped with validation over the process. The constructor keeps the process's current method in
 * whichever slot matches its type, fills the other slot with the supplied default, and builds the
 * validation support from the grid range and maxNMax. release detaches the converter, if one was
 * made, then the validation support, then the bindings.
 */
package org.welnoren.swing.model2.process.opportunity.interpolation;

import com.google.common.collect.Range;
import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.Validator;

import javax.measure.Unit;
import javax.swing.Action;

import org.welnoren.model2.process.interpolation.Interpolation;
import org.welnoren.model2.process.interpolation.method.Method;
import org.welnoren.model2.process.interpolation.method.inverse_distance.InverseDistance;
import org.welnoren.model2.process.interpolation.method.kriging.Kriging;
import org.welnoren.model2.process.opportunity.OpportunityProcess;
import org.welnoren.model2.process.opportunity.interpolation.OpportunityInterpolationValidator;
import org.welnoren.swing.model2.process.interpolation.InterpolationAdapter;
import org.welnoren.swing.model2.process.interpolation.method.MethodParametersActionConverter;
import org.util.swing.jgoodies.validation.DefaultBeanValidationSupport2;
import org.util.swing.jgoodies.validation.ValidatableAction;
import org.util.swing.jgoodies.validation.ValidationSupport;

public final class InterpolationPresentationModel
		extends
		PresentationModel<Interpolation>
		implements InterpolationAdapter {

	private final OpportunityProcess opportunityProcess;

	private final InverseDistance inverseDistance;
	private final Kriging kriging;
	private final int maxNMax;
	private final Unit<?> unit;

	private MethodParametersActionConverter methodParametersActionConverter;
	private ValidationSupport validationSupport;

	public InterpolationPresentationModel(
			OpportunityProcess opportunityProcess,
			InverseDistance inverseDistance,
			Kriging kriging,
			Range<Double> gridRange,
			int maxNMax) {
		super(opportunityProcess.getInterpolation());
		this.opportunityProcess = opportunityProcess;
		this.inverseDistance = getDefaultMethod(
				InverseDistance.class,
				getBean().getMethod(),
				inverseDistance);
		this.kriging = getDefaultMethod(Kriging.class, getBean().getMethod(),
				kriging);
		this.maxNMax = maxNMax;
		this.unit = opportunityProcess.getSource().getCoordinateSystem()
				.getUnit();
		initializeValidationSupport(gridRange);
	}

	/**
	 * Returns the current method cast to methodType when it is an instance of that type, otherwise
	 * the default. For example, if the bean holds a Kriging, the kriging slot gets that object and
	 * the inverse distance slot gets the passed default. A null method fails isInstance and falls
	 * back to the default.
	 */
	private static <T> T getDefaultMethod(Class<T> methodType, Method method,
			T defaultMethod) {
		T result;
		if (methodType.isInstance(method)) {
			result = methodType.cast(method);
		} else {
			result = defaultMethod;
		}
		return result;
	}

	@Override
	public Action getComputeAction() {
		// Each call builds a new compute action, but all of them share the single validation
		// support created in the constructor.
		return new ValidatableAction(validationSupport,
				new ComputeInterpolationAction(opportunityProcess));
	}

	@Override
	public ValueModel getGridModel() {
		return getModel("grid");
	}

	private Method[] getMethods() {
		// The array order sets the order in the selector: inverse distance first, then kriging. A
		// new array is built on each call.
		Method[] methods = { inverseDistance, kriging };
		return methods;
	}

	@Override
	public SelectionInList<Method> getMethodSelectionInList() {
		return new SelectionInList<Method>(getMethods(),
				getModel("method"));
	}

	@Override
	public ValueModel getParametersActionModel() {
		MethodParametersActionConverter result;
		// The converter is made on first request and cached, so later calls return the same
		// instance and release can free it.
		if (methodParametersActionConverter != null) {
			result = methodParametersActionConverter;
		} else {
			methodParametersActionConverter = result = new MethodParametersActionConverter(
					getModel("method"), maxNMax);
		}
		return result;
	}

	private void initializeValidationSupport(Range<Double> gridRange) {
		Validator validator = new OpportunityInterpolationValidator(
				gridRange, maxNMax);
		// The validation support is assigned during construction, so getComputeAction and release
		// can use it without a null check.
		validationSupport = new DefaultBeanValidationSupport2(
				opportunityProcess, validator);
	}

	@Override
	public void release() {
		// The converter exists only if getParametersActionModel was called, hence the check before
		// releasing it.
		if (methodParametersActionConverter != null) {
			methodParametersActionConverter.release();
		}
		validationSupport.release();
		super.release();
	}

	@Override
	public Unit<?> getUnit() {
		return unit;
	}

}
