package org.util.swing.jgoodies.binding.beans;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;

import com.jgoodies.binding.beans.Model;

/**
 * An action that is also a bean: its values and its "enabled" state are bound properties, so
 * they can be observed through a BeanAdapter or PresentationModel.
 */
public abstract class ActionModel extends Model implements Action {

	private final Map<String, Object> values = new HashMap<String, Object>();
	private boolean enabled = true;

	protected ActionModel(String name) {
		putValue(NAME, name);
	}

	@Override
	public Object getValue(String key) {
		return values.get(key);
	}

	@Override
	public void putValue(String key, Object value) {
		Object oldValue = values.put(key, value);
		firePropertyChange(key, oldValue, value);
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public void setEnabled(boolean enabled) {
		boolean oldEnabled = this.enabled;
		this.enabled = enabled;
		firePropertyChange("enabled", oldEnabled, enabled);
	}
}
