package org.welnoren.geotools.styling;

import java.beans.PropertyChangeListener;

import com.jgoodies.common.bean.ObservableBean;

/**
 * Follows the changes inside the current style (styles are beans that fire a property change
 * whenever one of their parts changes).
 */
public class StyleObserver {

	private final PropertyChangeListener listener;
	private Object style;

	public StyleObserver(PropertyChangeListener listener) {
		this.listener = listener;
	}

	public void observe(Object style) {
		if (this.style instanceof ObservableBean) {
			((ObservableBean) this.style).removePropertyChangeListener(listener);
		}
		this.style = style;
		if (style instanceof ObservableBean) {
			((ObservableBean) style).addPropertyChangeListener(listener);
		}
	}
}
