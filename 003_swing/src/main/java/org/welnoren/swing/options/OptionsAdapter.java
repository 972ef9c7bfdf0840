/*
 * Supplies the action and the locale value model that an options menu binds to.
 */
package org.welnoren.swing.options;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

public interface OptionsAdapter {

	Action getRAction();
	
	ValueModel getLocaleModel();
	
	void release();
}
