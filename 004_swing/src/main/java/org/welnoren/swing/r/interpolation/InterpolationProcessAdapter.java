/*
 * Presents an interpolation process to the Swing layer and drives its computation. The constructor
 * seeds the "envelope" property with a convex hull around the parent adapter's locations. It then
 * connects the grid, envelope, method and data value models to a lazily built computer model, runs
 * one computation, and routes the computer's "result" back to the bean. The computer model, its
 * adapter and the dialog options are each created on first request and cached, so every caller
 * shares one instance. The unit of the source layer's coordinate system is captured once for
 * display.
 */
package org.welnoren.swing.r.interpolation;

import com.jgoodies.binding.beans.PropertyConnector;
import com.jgoodies.binding.value.ConverterFactory;

import javax.measure.Unit;
import javax.swing.Action;

import org.welnoren.model.process.FeaturableProcess;
import org.welnoren.model.process.interpolation.InterpolationProcess;
import org.welnoren.model.process.interpolation.envelope.ConvexHullEnvelope;
import org.welnoren.model.process.interpolation.envelope.InterpolationEnvelope;
import org.welnoren.r.interpolation.RInterpolationResult;
import org.welnoren.swing.model.process.AbstractFeaturableProcessAdapter;
import org.welnoren.swing.model.process.FeaturableProcessAdapter;
import org.welnoren.swing.model.process.interpolation.envelope.EnvelopeImportAction;
import org.locationtech.jts.geom.Point;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.swing.dialog.JOptionPaneAction;
import org.util.swing.dialog.JOptionPaneOption;

public abstract class InterpolationProcessAdapter<T extends InterpolationProcess>
		extends AbstractFeaturableProcessAdapter<InterpolationProcess> {

	/**
	 * Created on first use by getInterpolationComputerModel and shared with the computer adapter,
	 * so both see the same inputs and result.
	 */
	private InterpolationComputerModel interpolationComputerModel;
	private InterpolationComputerAdapter interpolationComputerAdapter;
	private final Unit<?> unit;
	/**
	 * Cached dialog option objects; index 0 is the option whose enabled state is bound in the
	 * constructor.
	 */
	private Object[] options;

	protected InterpolationProcessAdapter(
			FeaturableProcessAdapter<? extends FeaturableProcess> featurableProcessAdapter,
			InterpolationProcess interpolationProcess) throws Exception {
		super(featurableProcessAdapter, interpolationProcess);
		// Must be set before initializeInterpolationComputer, which connects the "envelope" model
		// to the computer model, so the computer starts from the hull rather than an empty
		// envelope.
		setValue("envelope", getConvexHullEnvelope());
		initializeInterpolationComputer();
		// The first option is enabled exactly when the computer adapter's "enabled" is false;
		// connectAndUpdate applies this at once instead of waiting for the first change.
		PropertyConnector.connectAndUpdate(
				ConverterFactory.createBooleanNegator(getInterpolationComputerAdapter().getModel("enabled")),
				getOptions()[0], "enabled");
		// Assigned last, so getUnit returns null if it is called from the superclass constructor
		// or from the initialization steps above.
		unit = interpolationProcess.getSourceLayer()
				.getFeatureSource().getCoordinateSystem().getUnit();
	}
	
	private Action[] getActions() {
		return JOptionPaneAction.createOkCancelActions();
	}
	
	/**
	 * Builds a new envelope from the current locations on every call; nothing is cached here.
	 */
	public ConvexHullEnvelope getConvexHullEnvelope() {
		return new ConvexHullEnvelope(getLocations());
	}

	public InterpolationEnvelope getEnvelope() {
		// Throws ClassCastException if something other than an InterpolationEnvelope was stored
		// under "envelope".
		return (InterpolationEnvelope) getValue("envelope");
	}

	public abstract EnvelopeImportAction getEnvelopeImportAction();

	public Object getInitialOption() {
		return getOptions()[0];
	}

	/**
	 * Wraps the same cached computer model, so the compute action and method selection exposed
	 * here act on the model wired in initializeInterpolationComputer.
	 */
	public InterpolationComputerAdapter getInterpolationComputerAdapter() {
		if (interpolationComputerAdapter != null) {
			return interpolationComputerAdapter;
		} else {
			interpolationComputerAdapter = new InterpolationComputerAdapter(
					getInterpolationComputerModel(), getLocations());
			return interpolationComputerAdapter;
		}
	}

	private InterpolationComputerModel getInterpolationComputerModel() {
		if (interpolationComputerModel != null) {
			return interpolationComputerModel;
		} else {
			interpolationComputerModel = new InterpolationComputerModel(
					getLocations());
			return interpolationComputerModel;
		}
	}

	private Iterable<Point> getLocations() {
		return getFeaturableProcessAdapter().getLocations();
	}

	/**
	 * Cached because the constructor binds the enabled state of element 0, and getInitialOption
	 * must return that same object.
	 */
	public Object[] getOptions() {
		if (options != null) {
			return options;
		} else {
			options = JOptionPaneOption.createOptions(getActions());
			return options;
		}
	}

	public RInterpolationResult getResult() {
		return (RInterpolationResult) getValue("result");
	}

	/**
	 * Input connections (grid, envelope, method, data) are made before compute so the first run
	 * sees every input. The "result" link is made before compute so the computed result reaches
	 * the bean. Method alone uses PropertyConnector, while the other inputs use PropertySender.
	 */
	private void initializeInterpolationComputer() throws Exception {
		PropertySender.connectAndUpdate(getModel("grid"),
				getInterpolationComputerModel(),
				"grid");
		PropertySender.connectAndUpdate(
				getModel("envelope"),
				getInterpolationComputerModel(),
				"envelope");
		PropertyConnector.connectAndUpdate(
				getModel("method"),
				getInterpolationComputerModel(),
				"method");
		PropertySender.connectAndUpdate(
				getDataAdapter().getModel("data"),
				getInterpolationComputerModel(), "data");
		PropertySender.connect(getInterpolationComputerModel(), 
				"result", getBean(), "result");
		getInterpolationComputerModel().compute();
	}

	/**
	 * The computer adapter always exists here because the constructor already created it through
	 * getInterpolationComputerAdapter.
	 */
	@Override
	public void release() {
		super.release();
		getInterpolationComputerAdapter().release();
	}

	public Unit<?> getUnit() {
		return unit;
	}

}
