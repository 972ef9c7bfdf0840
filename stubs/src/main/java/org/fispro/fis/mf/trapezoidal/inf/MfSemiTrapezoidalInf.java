// Stand-in for FisPro's semi-trapezoidal inf MF: 1 up to b, falling to 0 at c; a is the lower
// bound of its support.
package org.fispro.fis.mf.trapezoidal.inf;

import org.fispro.fis.mf.Mf;

public class MfSemiTrapezoidalInf extends Mf {

	public MfSemiTrapezoidalInf() {
		super(3);
	}

	@Override
	public String getType() {
		return "SemiTrapezoidalInf";
	}

	@Override
	public double[][] getPoints() {
		return new double[][] { { parameters[0], 1 }, { parameters[1], 1 }, { parameters[2], 0 } };
	}
}
