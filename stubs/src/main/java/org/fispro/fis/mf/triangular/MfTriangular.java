// Stand-in for FisPro's triangular MF: 0 up to a, rising to 1 at b, back to 0 at c.
package org.fispro.fis.mf.triangular;

import org.fispro.fis.mf.Mf;

public class MfTriangular extends Mf {

	public MfTriangular() {
		super(3);
	}

	@Override
	public String getType() {
		return "triangular";
	}

	@Override
	public double[][] getPoints() {
		return new double[][] { { parameters[0], 0 }, { parameters[1], 1 }, { parameters[2], 0 } };
	}
}
