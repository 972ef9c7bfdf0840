/*
 * Wraps an Interpolation bean in a JGoodies PresentationModel and exposes it through
 * InterpolationAdapter. The bean's grid and method properties become value models. The method list
 * holds exactly the two method instances passed in. The parameters action is derived from the
 * selected method by a converter created lazily and cached. A new compute action is built on each
 * request from the bean and the inputs held here.
 */
package org.welnoren.swing.model2.process.interpolation;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

import javax.measure.Unit;
import javax.swing.Action;

import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.contour.Contour;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.process.interpolation.Interpolation;
import org.welnoren.model2.process.interpolation.method.Method;
import org.welnoren.model2.process.interpolation.method.inverse_distance.InverseDistance;
import org.welnoren.model2.process.interpolation.method.kriging.Kriging;
import org.welnoren.swing.model2.process.interpolation.method.MethodParametersActionConverter;

public class InterpolationPresentationModel extends PresentationModel<Interpolation>
		implements InterpolationAdapter {

	private final InverseDistance inverseDistance;	
	private final ValueModel resultModel;
	private final Kriging kriging;
	private final FeatureSource featureSource;
	private final Attribute attribute;
	private final Contour contour;
	/**
	 * Not used here except to pass to the converter, which hands it on when building parameter
	 * actions.
	 */
	private final int maxNMax;
	private final Unit<?> unit;
	private MethodParametersActionConverter methodParametersActionConverter;

	public InterpolationPresentationModel(Interpolation bean,
			FeatureSource featureSource, Attribute attribute, Contour contour,
			ValueModel resultModel, InverseDistance inverseDistance,
			Kriging kriging, int maxNMax) {
		super(bean);
		this.featureSource = featureSource;
		this.attribute = attribute;
		this.contour = contour;
		this.resultModel = resultModel;
		this.inverseDistance = inverseDistance;		
		this.kriging = kriging;
		this.maxNMax = maxNMax;
		// Read once at construction, so the unit reported later is the one the coordinate system
		// had at that moment.
		this.unit = featureSource.getCoordinateSystem().getUnit();
	}	
	
	@Override
	public Action getComputeAction() {
		// Each call builds a new action, but every one shares this bean, these inputs and the same
		// result model.
		return new ComputeInterpolationAction(getBean(), featureSource,
				attribute, contour, resultModel);
	}
	
	@Override
	public ValueModel getGridModel() {
		return getModel("grid");
	}

	private Method[] getMethods() {
		// Array order is the order the entries appear in the bound combo box.
		return new Method[] { inverseDistance, kriging };
	}

	@Override
	public SelectionInList<Method> getMethodSelectionInList() {
		// A new SelectionInList per call; its selection holder is the bean's method model, so
		// choosing an entry writes the bean's method property.
		return new SelectionInList<Method>(getMethods(),
				getModel("method"));
	}

	@Override
	public ValueModel getParametersActionModel() {
		// Caching keeps a single converter, so release() has exactly one instance to release
		// however often this is called.
		if (methodParametersActionConverter != null) {
			return methodParametersActionConverter;
		} else {
			methodParametersActionConverter = new MethodParametersActionConverter(
					getModel("method"), maxNMax);
			return methodParametersActionConverter;
		}
	}
	
	@Override
	public void release() {
		// the converter is only created on first use
		if (methodParametersActionConverter != null) {
			methodParametersActionConverter.release();
		}
		// Converter is released first, then the presentation model's own bindings.
		super.release();
	}

	@Override
	public Unit<?> getUnit() {
		return unit;
	}
}
