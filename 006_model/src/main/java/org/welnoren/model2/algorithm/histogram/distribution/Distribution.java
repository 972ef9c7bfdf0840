package org.welnoren.model2.algorithm.histogram.distribution;

import java.util.Collections;
import java.util.List;

/**
 * A named histogram: n counts between n + 1 ascending breaks; count i is the number of values in
 * [break i, break i+1), the last bin including its upper break.
 */
public class Distribution {

	private final String name;
	private final List<Double> breaks;
	private final List<Integer> counts;

	public Distribution(String name, List<Double> breaks, List<Integer> counts) {
		if (!breaks.isEmpty() && breaks.size() != counts.size() + 1) {
			throw new IllegalArgumentException(breaks.size() + " breaks for " + counts.size() + " counts");
		}
		this.name = name;
		this.breaks = Collections.unmodifiableList(breaks);
		this.counts = Collections.unmodifiableList(counts);
	}

	public String getName() {
		return name;
	}

	public List<Double> getBreaks() {
		return breaks;
	}

	public List<Integer> getCounts() {
		return counts;
	}

	@Override
	public String toString() {
		return name + " " + breaks + " " + counts;
	}
}
