package org.welnoren.swing.model2.attribute.multi;

/**
 * Coordinates the views of several attributes chosen together.
 */
public interface MultiAttributeAdapter {

	void release();
}
