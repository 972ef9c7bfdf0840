package org.welnoren.swing.model2.process.attribute;

import org.welnoren.swing.model2.attribute.AttributeAdapter;
import org.welnoren.swing.model2.process.feature.FeatureProcessAdapter;

/**
 * Abstraction for classes managing attribute-based processes.
 */
public interface AttributeProcessAdapter extends FeatureProcessAdapter {

	/**
	 * Get the attribute adapter used to coordinate the attribute views.
	 * 
	 * @return The attribute adapter
	 */
	AttributeAdapter getAttributeAdapter();

	/**
	 * Release the adapter.
	 */
	@Override
	void release();
}
