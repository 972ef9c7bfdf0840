// Stand-in for FisPro's semi-trapezoidal sup MF: 0 up to a, rising to 1 at b; c is the upper
// bound of its support.
package org.fispro.fis.mf.trapezoidal.sup;

import org.fispro.fis.mf.Mf;

public class MfSemiTrapezoidalSup extends Mf {

	public MfSemiTrapezoidalSup() {
		super(3);
	}

	@Override
	public String getType() {
		return "SemiTrapezoidalSup";
	}

	@Override
	public double[][] getPoints() {
		return new double[][] { { parameters[0], 0 }, { parameters[1], 1 }, { parameters[2], 1 } };
	}
}
