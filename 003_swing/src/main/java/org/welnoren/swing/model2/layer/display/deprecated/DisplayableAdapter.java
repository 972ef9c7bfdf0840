/*
 * Older contract exposing a displayable's visible and enabled flags as models, a style action, and
 * release.
 */
package org.welnoren.swing.model2.layer.display.deprecated;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

@Deprecated
public interface DisplayableAdapter {

	public ValueModel isEnabledModel();

	public ValueModel isVisibleModel();

	public void release();
	
	public Action getStyleAction();

}
