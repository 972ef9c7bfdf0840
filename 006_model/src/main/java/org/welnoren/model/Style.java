package org.welnoren.model;

import java.io.Serializable;

/**
 * A project (v1) layer style.
 */
public interface Style extends Cloneable, Serializable {

	void accept(StyleVisitor visitor);

	Object clone();
}
