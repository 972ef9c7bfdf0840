package org.welnoren.model2.process.data.fusion.input;

import com.jgoodies.common.bean.ObservableBean2;

import org.welnoren.model2.algorithm.histogram.bin.Bin;
import org.welnoren.model2.algorithm.histogram.distribution.Distribution;

/**
 * The histograms of an input: of its attribute's values ("inputDistribution") and of their
 * membership degrees ("degreeDistribution"), both cut by "bin"; "defaultBinSize" is Sturges' number
 * of bins for the values.
 */
public interface InputHistogramProcess extends ObservableBean2 {

	Bin getBin();

	void setBin(Bin bin);

	int getDefaultBinSize();

	Distribution getInputDistribution();

	Distribution getDegreeDistribution();

	void perform();

	void release();
}
