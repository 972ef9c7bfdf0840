package org.welnoren.swing.model2.process.attribute.multi;

import org.welnoren.swing.model2.attribute.multi.MultiAttributeAdapter;
import org.welnoren.swing.model2.process.feature.FeatureProcessAdapter;

/**
 * Abstraction for classes managing multi-attribute-based processes.
 */
public interface MultiAttributeProcessAdapter extends FeatureProcessAdapter {

	/**
	 * Get the multi-attribute adapter used to coordinate the multi-attribute
	 * views.
	 * 
	 * @return The multi-attribute adapter
	 */
	MultiAttributeAdapter getMultiAttributeAdapter();

	/**
	 * Release the adapter.
	 */
	@Override
	void release();
}
