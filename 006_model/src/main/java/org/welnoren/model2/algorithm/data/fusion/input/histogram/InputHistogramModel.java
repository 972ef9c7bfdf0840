/*
 * Holds an input's fixed MF and a replaceable binning that starts as a new DefaultSturges and
 * fires "bin" when set.
 */
package org.welnoren.model2.algorithm.data.fusion.input.histogram;

import com.jgoodies.binding.beans.Model;

import org.fispro.fis.mf.Mf;
import org.welnoren.model2.algorithm.histogram.bin.Bin;
import org.welnoren.model2.algorithm.histogram.bin.sturges.DefaultSturges;

public class InputHistogramModel extends Model implements InputHistogram {

	private final Mf mf;

	private Bin bin = new DefaultSturges();

	public InputHistogramModel(Mf mf) {
		this.mf = mf;
	}

	@Override
	public Mf getMf() {
		return mf;
	}

	@Override
	public Bin getBin() {
		return bin;
	}

	@Override
	public void setBin(Bin bin) {
		Bin old = this.bin;
		this.bin = bin;
		firePropertyChange("bin", old, bin);
	}
}
