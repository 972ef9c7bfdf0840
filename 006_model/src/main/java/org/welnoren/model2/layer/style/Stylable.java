package org.welnoren.model2.layer.style;

import org.welnoren.model2.style.Style;

/**
 * Something drawn with a style, through the bound property "style".
 */
public interface Stylable {

	Style getStyle();

	void setStyle(Style style);
}
