package org.welnoren.model2.layer.display;

/**
 * Something shown or hidden on a map, through the bound property "visible".
 */
public interface Displayable {

	boolean isVisible();

	void setVisible(boolean visible);
}
