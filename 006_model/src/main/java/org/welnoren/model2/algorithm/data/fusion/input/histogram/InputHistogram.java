package org.welnoren.model2.algorithm.data.fusion.input.histogram;

import com.jgoodies.common.bean.ObservableBean2;

import org.fispro.fis.mf.Mf;
import org.welnoren.model2.algorithm.histogram.bin.Bin;

/**
 * The view of an input's histograms: its MF and the binning chosen for them ("bin", Sturges at
 * first).
 */
public interface InputHistogram extends ObservableBean2 {

	Mf getMf();

	Bin getBin();

	void setBin(Bin bin);
}
