package org.welnoren.model2.algorithm.histogram;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.jgoodies.binding.beans.Model;

import org.welnoren.model2.algorithm.histogram.bin.Bin;
import org.welnoren.model2.algorithm.histogram.bin.sturges.DefaultSturges;
import org.welnoren.model2.algorithm.histogram.distribution.Distribution;

/**
 * Counts values in the bins of its "bin" (Sturges at first).
 */
@SuppressWarnings("serial")
public class Histogram extends Model {

	private Bin bin;

	public Histogram() {
		this(new DefaultSturges());
	}

	public Histogram(Bin bin) {
		this.bin = bin;
	}

	public Bin getBin() {
		return bin;
	}

	public void setBin(Bin bin) {
		Bin oldBin = this.bin;
		this.bin = bin;
		firePropertyChange("bin", oldBin, bin);
	}

	/**
	 * The distribution of the values (NaN left out) in the bins: a value is counted in the bin
	 * [break i, break i+1) holding it, the last bin including its upper break; values outside the
	 * breaks are not counted.
	 */
	public Distribution getDistribution(String name, double[] values) {
		double[] sorted = Arrays.stream(values).filter(v -> !Double.isNaN(v)).sorted().toArray();
		List<Double> breaks = bin.getBreaks(sorted);
		List<Integer> counts = new ArrayList<Integer>();
		for (int i = 0; i + 1 < breaks.size(); i++) {
			counts.add(0);
		}
		for (double value : sorted) {
			for (int i = 0; i < counts.size(); i++) {
				boolean last = i == counts.size() - 1;
				if (value >= breaks.get(i) && (value < breaks.get(i + 1) || last && value <= breaks.get(i + 1))) {
					counts.set(i, counts.get(i) + 1);
					break;
				}
			}
		}
		return new Distribution(name, breaks.size() < 2 ? new ArrayList<Double>() : breaks, counts);
	}
}
