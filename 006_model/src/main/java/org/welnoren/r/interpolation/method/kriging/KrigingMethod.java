/*
 * Holds the settings of an ordinary kriging run and turns them into the argument text of an R
 * call. Each setter fires a change event so bound views follow it, and validate hands the object
 * to the shared KrigingValidator. getRArguments reads the variogram's fitting, so it needs a model
 * with a fitting, which is the validator's first check. accept sends a typed visitor to its
 * kriging overload and any other visitor to the generic one.
 */
package org.welnoren.r.interpolation.method.kriging;

import com.google.common.collect.ImmutableList;
import com.jgoodies.validation.ValidationResult;

import net.sf.jga.fn.Visitor;

import org.locationtech.jts.geom.Point;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model.process.variogram.Fitting;
import org.welnoren.r.RDataUtils;
import org.welnoren.r.interpolation.method.RInterpolationMethod;
import org.welnoren.r.interpolation.method.RInterpolationMethodVisitor;
import org.welnoren.r.interpolation.method.kriging.variogram.Variogram;

/**
 * Ordinary kriging with a variogram model ("model"), from "nMin" to "nMax" nearest locations within
 * "maxDistance" (null: no limit).
 */
@SuppressWarnings("serial")
public class KrigingMethod extends RInterpolationMethod {

	/**
	 * Not serialized with the method, and an empty list until setLocations is called, so
	 * getMaxNMax is 0 then.
	 */
	private transient Iterable<Point> locations = ImmutableList.of();
	private Integer nMin = 1;
	/**
	 * Null after the no-argument constructor, which the validator reports; the locations
	 * constructor sets it to the location count.
	 */
	private Integer nMax;
	private Double maxDistance;
	private Variogram model;

	public KrigingMethod() {
	}

	public KrigingMethod(Iterable<Point> locations) {
		setLocations(locations);
		// Starts with all locations as neighbours: with 20 locations, nMax is 20.
		nMax = getMaxNMax();
	}

	public void setLocations(Iterable<Point> locations) {
		this.locations = locations;
	}

	/**
	 * The number of locations.
	 */
	public int getMaxNMax() {
		// Counts by walking the iterable on each call unless it is a Collection; an empty iterable
		// gives 0.
		return com.google.common.collect.Iterables.size(locations);
	}

	public Integer getnMin() {
		return nMin;
	}

	public void setnMin(Integer nMin) {
		Integer oldNMin = this.nMin;
		this.nMin = nMin;
		firePropertyChange("nMin", oldNMin, nMin);
	}

	public Integer getnMax() {
		return nMax;
	}

	public void setnMax(Integer nMax) {
		Integer oldNMax = this.nMax;
		this.nMax = nMax;
		firePropertyChange("nMax", oldNMax, nMax);
	}

	public Double getMaxDistance() {
		return maxDistance;
	}

	public void setMaxDistance(Double maxDistance) {
		Double oldMaxDistance = this.maxDistance;
		this.maxDistance = maxDistance;
		firePropertyChange("maxDistance", oldMaxDistance, maxDistance);
	}

	public Variogram getModel() {
		return model;
	}

	public void setModel(Variogram model) {
		Variogram oldModel = this.model;
		this.model = model;
		firePropertyChange("model", oldModel, model);
	}

	@Override
	public ValidationResult validate() {
		return KrigingValidator.getInstance().validate(this);
	}

	@Override
	public String getRArguments() {
		// Precondition: model and its fitting are non-null, or this throws NullPointerException;
		// validate checks both first.
		Fitting fitting = model.getFitting();
		// A null or infinite distance is written as R's Inf, meaning no limit; a finite one such
		// as 250.0 goes through RDataUtils.rNumber.
		return String.format(
				"method = 'kriging', nmin = %d, nmax = %d, maxdist = %s, model = '%s', nugget = %s, sill = %s, range = %s",
				nMin, nMax, maxDistance == null || maxDistance.isInfinite() ? "Inf" : RDataUtils.rNumber(maxDistance),
				fitting.getMethod(), fitting.getNugget(), fitting.getSill(), fitting.getRange());
	}

	@Override
	public void accept(Visitor visitor) {
		// Double dispatch: the cast picks the kriging-specific visit overload, and the fallback
		// calls the visitor's generic visit.
		if (visitor instanceof RInterpolationMethodVisitor) {
			((RInterpolationMethodVisitor) visitor).visit(this);
		} else {
			visitor.visit(this);
		}
	}

	@Override
	public String toString() {
		// The localized display name, so lists and combo boxes show the method by name.
		return WelnorenLocale.getWelnorenString("Kriging.text");
	}
}
