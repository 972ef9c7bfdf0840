package org.welnoren.model;

/**
 * A project (v1) layer style; it is a model2 style too, as the project layers are model2 layers.
 */
public interface Style extends Cloneable, org.welnoren.model2.style.Style {

	void accept(StyleVisitor visitor);

	Object clone();
}
