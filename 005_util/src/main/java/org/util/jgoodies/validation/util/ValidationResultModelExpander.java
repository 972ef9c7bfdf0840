package org.util.jgoodies.validation.util;

import com.jgoodies.validation.ValidationResultModel;

/**
 * A result model joining other result models, shown collapsed as one message or expanded.
 */
public interface ValidationResultModelExpander extends ValidationResultModel {

	boolean isExpanded();

	void setExpanded(boolean expanded);

	void release();
}
