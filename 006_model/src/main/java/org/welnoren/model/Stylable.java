package org.welnoren.model;

/**
 * A project (v1) layer that also holds a model2 style.
 */
public interface Stylable {

	org.welnoren.model2.style.Style getStyle2();

	void setStyle2(org.welnoren.model2.style.Style style);
}
