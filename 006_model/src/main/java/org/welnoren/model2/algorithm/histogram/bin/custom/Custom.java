package org.welnoren.model2.algorithm.histogram.bin.custom;

import java.util.List;

import org.welnoren.model2.algorithm.histogram.bin.Bin;

/**
 * Bins between breaks given by the user (bound property "breaks").
 */
public interface Custom extends Bin {

	List<Double> getBreaks();

	void setBreaks(List<Double> breaks);
}
