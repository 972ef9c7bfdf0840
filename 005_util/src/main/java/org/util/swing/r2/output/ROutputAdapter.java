package org.util.swing.r2.output;

import com.jgoodies.binding.value.ValueModel;

/**
 * The text R and the start-up steps wrote.
 */
public interface ROutputAdapter {

	ValueModel getTextModel();
}
