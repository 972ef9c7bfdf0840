/*
 * Holds three bound flags, all true by default, for ComponentBindings to apply to a component;
 * each setter stores the new state, then fires a change with the old one so listeners rerun.
 */
package org.util.jgoodies.binding.component;

import com.jgoodies.binding.value.ComponentModel;
import com.jgoodies.common.bean.Bean;

/**
 * Bound enabled, visible and editable states for a component, see ComponentBindings.
 */
public class DefaultComponentModel extends Bean implements ComponentModel {

	private boolean enabled;
	private boolean visible;
	private boolean editable;

	public DefaultComponentModel() {
		this(true, true, true);
	}

	public DefaultComponentModel(boolean enabled, boolean visible, boolean editable) {
		this.enabled = enabled;
		this.visible = visible;
		this.editable = editable;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public void setEnabled(boolean enabled) {
		// The field is updated before firing, so a listener reading isEnabled during the event
		// already sees the new state.
		boolean oldEnabled = this.enabled;
		this.enabled = enabled;
		firePropertyChange(PROPERTY_ENABLED, oldEnabled, enabled);
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void setVisible(boolean visible) {
		boolean oldVisible = this.visible;
		this.visible = visible;
		firePropertyChange(PROPERTY_VISIBLE, oldVisible, visible);
	}

	@Override
	public boolean isEditable() {
		return editable;
	}

	@Override
	public void setEditable(boolean editable) {
		boolean oldEditable = this.editable;
		this.editable = editable;
		firePropertyChange(PROPERTY_EDITABLE, oldEditable, editable);
	}
}
