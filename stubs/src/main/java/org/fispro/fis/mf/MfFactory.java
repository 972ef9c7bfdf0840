// Stand-in for FisPro's MfFactory: creates the membership functions by shape.
package org.fispro.fis.mf;

import org.fispro.fis.mf.trapezoidal.MfTrapezoidal;
import org.fispro.fis.mf.trapezoidal.inf.MfSemiTrapezoidalInf;
import org.fispro.fis.mf.trapezoidal.sup.MfSemiTrapezoidalSup;
import org.fispro.fis.mf.triangular.MfTriangular;

public final class MfFactory {

	private MfFactory() {
	}

	public static MfTriangular createMfTriangular() {
		return new MfTriangular();
	}

	public static MfTrapezoidal createMfTrapezoidal() {
		return new MfTrapezoidal();
	}

	public static MfSemiTrapezoidalInf createMfSemiTrapezoidalInf() {
		return new MfSemiTrapezoidalInf();
	}

	public static MfSemiTrapezoidalSup createMfSemiTrapezoidalSup() {
		return new MfSemiTrapezoidalSup();
	}

	/** Builds an Mf from its .fis type name and parameters. */
	public static Mf createMf(String type, String name, double[] parameters) {
		Mf mf;
		switch (type.toLowerCase()) {
		case "triangular":
			mf = createMfTriangular();
			break;
		case "trapezoidal":
			mf = createMfTrapezoidal();
			break;
		case "semitrapezoidalinf":
			mf = createMfSemiTrapezoidalInf();
			break;
		case "semitrapezoidalsup":
			mf = createMfSemiTrapezoidalSup();
			break;
		default:
			throw new IllegalArgumentException("Unknown membership function type: " + type);
		}
		if (parameters.length != mf.getParameterSize()) {
			throw new IllegalArgumentException(type + " takes " + mf.getParameterSize() + " parameters");
		}
		mf.setParameters(parameters);
		mf.setName(name);
		return mf;
	}
}
