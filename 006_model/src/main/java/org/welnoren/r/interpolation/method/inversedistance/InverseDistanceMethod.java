/*
 * Holds the inverse distance settings as bound properties. It checks them through the shared
 * InverseDistanceValidator and renders them as arguments of the R interpolation call.
 */
package org.welnoren.r.interpolation.method.inversedistance;

import com.jgoodies.validation.ValidationResult;

import net.sf.jga.fn.Visitor;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.r.RDataUtils;
import org.welnoren.r.interpolation.method.RInterpolationMethod;
import org.welnoren.r.interpolation.method.RInterpolationMethodVisitor;

/**
 * Inverse distance weighting: "weightingPower", and "maxDistance" (null: no limit).
 */
@SuppressWarnings("serial")
public class InverseDistanceMethod extends RInterpolationMethod {

	private Double maxDistance;
	/**
	 * Starts at 2, so weights fall with the squared distance.
	 */
	private Double weightingPower = 2.0;

	public Double getMaxDistance() {
		return maxDistance;
	}

	public void setMaxDistance(Double maxDistance) {
		Double oldMaxDistance = this.maxDistance;
		this.maxDistance = maxDistance;
		firePropertyChange("maxDistance", oldMaxDistance, maxDistance);
	}

	public Double getWeightingPower() {
		return weightingPower;
	}

	public void setWeightingPower(Double weightingPower) {
		Double oldWeightingPower = this.weightingPower;
		this.weightingPower = weightingPower;
		firePropertyChange("weightingPower", oldWeightingPower, weightingPower);
	}

	@Override
	public ValidationResult validate() {
		return InverseDistanceValidator.getInstance().validate(this);
	}

	@Override
	public String getRArguments() {
		// With a power of 2 and no maximum distance, this gives "method = 'idw', idp = 2.0,
		// maxdist = Inf". A set distance goes through rNumber, so NaN becomes NA and infinity
		// becomes Inf.
		return String.format("method = 'idw', idp = %s, maxdist = %s", weightingPower,
				maxDistance == null ? "Inf" : RDataUtils.rNumber(maxDistance));
	}

	@Override
	public void accept(Visitor visitor) {
		// A method visitor gets the inverse distance overload, and any other visitor gets its
		// generic visit.
		if (visitor instanceof RInterpolationMethodVisitor) {
			((RInterpolationMethodVisitor) visitor).visit(this);
		} else {
			visitor.visit(this);
		}
	}

	@Override
	public String toString() {
		// The text is the localized method name.
		return WelnorenLocale.getWelnorenString("InverseDistance.text");
	}
}
