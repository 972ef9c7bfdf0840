/*
 * Value models for the four numeric sampling settings and the source, the source's own adapter,
 * and release() to detach them.
 */
package org.welnoren.swing.model2.algorithm.geovit.sampling;

import com.jgoodies.binding.value.ValueModel;

import org.welnoren.swing.model2.algorithm.geovit.sampling.source.SourceAdapter;

public interface SamplingAdapter {

	ValueModel getBufferRowsModel();

	ValueModel getBufferVinesModel();

	ValueModel getMaxRowSampledModel();

	ValueModel getSamplingSizeModel();

	SourceAdapter getSourceAdapter();

	ValueModel getSourceModel();
	
	public void release();
}
