// Stand-in for FisPro's FIS input: a named range with its membership functions.
package org.fispro.fis;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.fispro.fis.mf.Mf;

public class FisInput implements Serializable {

	private final String name;

	private final double minimum;

	private final double maximum;

	private final List<Mf> mfs;

	public FisInput(String name, double minimum, double maximum, List<Mf> mfs) {
		this.name = name;
		this.minimum = minimum;
		this.maximum = maximum;
		this.mfs = new ArrayList<>(mfs);
	}

	public String getName() {
		return name;
	}

	public double getMinimum() {
		return minimum;
	}

	public double getMaximum() {
		return maximum;
	}

	public List<Mf> getMfs() {
		return mfs;
	}

	@Override
	public String toString() {
		return name;
	}
}
