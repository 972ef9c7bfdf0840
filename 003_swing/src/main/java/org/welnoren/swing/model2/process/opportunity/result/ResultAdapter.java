package org.welnoren.swing.model2.process.opportunity.result;

import com.jgoodies.binding.value.ValueModel;

/**
 * Text models of an opportunity result.
 */
public interface ResultAdapter {

	/**
	 * The opportunity index as a percentage text, empty before any computation.
	 */
	ValueModel getIndexModel();

	ValueModel getThresholdModel();

	void release();
}
