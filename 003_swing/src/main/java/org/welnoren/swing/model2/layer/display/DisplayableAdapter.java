/*
 * Exposes a displayable's visible flag as a bindable model, an optional style action, and release.
 */
package org.welnoren.swing.model2.layer.display;

import com.jgoodies.binding.value.ValueModel;

import javax.annotation.Nullable;
import javax.swing.Action;

public interface DisplayableAdapter {

	public ValueModel isVisibleModel();

	public void release();
	
	@Nullable
	public Action getStyleAction();

}
