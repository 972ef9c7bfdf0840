package org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.fuzzy;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;
import com.jgoodies.common.bean.Bean;

import java.util.List;

import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.AttributeDistance;

/**
 * Distance in a strong fuzzy partition of triangular sets centred on "centers" (increasing). A
 * value maps to its fuzzy position: i + membership in set i + 1 between centers i and i + 1, and
 * the distance is the gap between positions over the number of intervals, so it lies in [0, 1].
 */
public class FuzzyAttributeDistance extends Bean implements AttributeDistance {

	private List<Double> centers;

	public FuzzyAttributeDistance(List<Double> centers) {
		this.centers = ImmutableList.copyOf(centers);
	}

	public List<Double> getCenters() {
		return centers;
	}

	public void setCenters(List<Double> centers) {
		if (centers.size() < 2 || !Ordering.natural().isStrictlyOrdered(centers)) {
			throw new IllegalArgumentException("At least two increasing centers are required");
		}
		List<Double> oldValue = this.centers;
		this.centers = ImmutableList.copyOf(centers);
		firePropertyChange("centers", oldValue, this.centers);
	}

	double position(double value) {
		int last = centers.size() - 1;
		if (value <= centers.get(0)) {
			return 0;
		}
		if (value >= centers.get(last)) {
			return last;
		}
		int i = 0;
		while (value > centers.get(i + 1)) {
			i++;
		}
		return i + (value - centers.get(i)) / (centers.get(i + 1) - centers.get(i));
	}

	@Override
	public double distance(double value, double otherValue) {
		return Math.abs(position(value) - position(otherValue)) / (centers.size() - 1);
	}

	@Override
	public String getName() {
		return "Fuzzy";
	}

	@Override
	public FuzzyAttributeDistance clone() {
		return new FuzzyAttributeDistance(centers);
	}

	@Override
	public String toString() {
		return getName();
	}
}
