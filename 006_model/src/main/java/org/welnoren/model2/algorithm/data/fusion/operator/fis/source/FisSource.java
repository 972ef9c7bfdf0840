package org.welnoren.model2.algorithm.data.fusion.operator.fis.source;

import com.jgoodies.common.bean.ObservableBean2;

import java.io.IOException;

import org.fispro.fis.caching.FisCache;

/**
 * Where a FIS operator takes its inference system from, and which of its outputs it uses.
 */
public interface FisSource extends ObservableBean2 {

	/** The inference system, named after the given name when it is built here. */
	org.fispro.fis.Fis getFis(String name, FisCache fisCache) throws IOException;

	/** The index of the output used as the aggregate's degree, or -1 when none is chosen. */
	int getOutputIndex();
}
