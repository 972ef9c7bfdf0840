// Stand-in for FisPro's trapezoidal MF: rising from a to b, 1 up to c, falling to 0 at d.
package org.fispro.fis.mf.trapezoidal;

import org.fispro.fis.mf.Mf;

public class MfTrapezoidal extends Mf {

	public MfTrapezoidal() {
		super(4);
	}

	@Override
	public String getType() {
		return "trapezoidal";
	}

	@Override
	public double[][] getPoints() {
		return new double[][] { { parameters[0], 0 }, { parameters[1], 1 }, { parameters[2], 1 },
				{ parameters[3], 0 } };
	}
}
